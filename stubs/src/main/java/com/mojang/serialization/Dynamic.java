// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization;

public record Dynamic<T>(DynamicOps<T> getOps, T getValue) {
    public Dynamic(DynamicOps<T> ops) { this(ops, ops.empty()); }
}
