// Stand-in: JEI.
package mezz.jei.api.registration;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public interface IRecipeRegistration {
    void addIngredientInfo(ItemLike ingredient, Component... descriptionComponents);
}
