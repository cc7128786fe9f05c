// Stand-in: Minecraft.
package net.minecraft.world.level.validation;

import java.nio.file.*;

public class DirectoryValidator {
    private final PathMatcher symlinkTargetAllowList;
    public DirectoryValidator(PathMatcher symlinkTargetAllowList) { this.symlinkTargetAllowList = symlinkTargetAllowList; }
}
