// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.datafixers.util;

import java.util.Optional;

public interface Either<L, R> {
    Optional<L> left();
    Optional<R> right();
    static <L, R> Either<L, R> left(L l) { return of(Optional.of(l), Optional.empty()); }
    static <L, R> Either<L, R> right(R r) { return of(Optional.empty(), Optional.of(r)); }

    private static <L, R> Either<L, R> of(Optional<L> l, Optional<R> r) {
        return new Either<>() {
            public Optional<L> left() { return l; }
            public Optional<R> right() { return r; }
        };
    }
}
