// Small working replacement for authlib's GameProfile (outside code that no registry serves).
package com.mojang.authlib;

import java.util.*;

public record GameProfile(UUID id, String name) {
}
