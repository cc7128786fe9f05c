// Stand-in: Minecraft.
package net.minecraft.resources;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.stream.*;
import net.minecraft.core.*;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final HolderLookup.Provider lookupProvider;

    public RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        this.delegate = delegate instanceof RegistryOps<T> other ? other.delegate : delegate;
        this.lookupProvider = lookupProvider;
    }

    public HolderLookup.Provider lookupProvider() { return lookupProvider; }
    public T empty() { return delegate.empty(); }
    public T createNumeric(Number value) { return delegate.createNumeric(value); }
    public T createString(String value) { return delegate.createString(value); }
    public T createBoolean(boolean value) { return delegate.createBoolean(value); }
    public T createMap(Stream<Pair<T, T>> entries) { return delegate.createMap(entries); }
    public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }
    public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }
    public DataResult<Boolean> getBooleanValue(T input) { return delegate.getBooleanValue(input); }
    public DataResult<Stream<Pair<T, T>>> getMapValues(T input) { return delegate.getMapValues(input); }
}
