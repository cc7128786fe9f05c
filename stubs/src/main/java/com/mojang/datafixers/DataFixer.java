// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.datafixers;

/**
 * Declares no methods, unlike the library's DataFixer.
 */
public interface DataFixer {
}
