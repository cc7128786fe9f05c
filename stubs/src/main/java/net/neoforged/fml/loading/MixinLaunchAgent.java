// Stand-in: NeoForge's loader, its Mixin launch.
package net.neoforged.fml.loading;

import com.llamalad7.mixinextras.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class MixinLaunchAgent {
    /**
     * Matches only a config key that directly follows a [[mixins]] header, so any other key or
     * comment in between hides that entry; NeoForge parses the TOML.
     */
    private static final Pattern MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", MixinLaunchService.class.getName());
        MixinBootstrap.init();
        ClassLoader loader = MixinLaunchAgent.class.getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = modsToml.openStream()) {
                Matcher matcher = MIXIN_CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) Mixins.addConfiguration(matcher.group(1));
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinLaunchService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader classLoader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (classLoader == null || className == null || redefined != null) return null;
                try {
                    String name = className.replace('/', '.');
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    static byte[] read(String className) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) throw new IOException("No class file for " + className);
            return in.readAllBytes();
        }
    }
}
