// Stand-in: NeoForge.
package net.neoforged.fml;

import java.io.*;
import java.lang.annotation.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.server.packs.resources.*;
import org.objectweb.asm.*;

public final class ModList {
    private static final List<ModContainer> MODS = new ArrayList<>();
    public static List<ModContainer> getMods() { return MODS; }

    /**
     * Not a NeoForge method: scans every .class file under the resource roots for the annotation
     * at class level and returns the binary names sorted, so mods are built in name order.
     */
    public static List<String> findAnnotated(Class<? extends Annotation> annotation) {
        String descriptor = Type.getDescriptor(annotation);
        List<String> found = new ArrayList<>();
        for (Path root : ResourceManager.roots("")) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    try (InputStream in = Files.newInputStream(file)) {
                        new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                            private String name;

                            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                                this.name = name;
                            }

                            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                                if (desc.equals(descriptor)) found.add(name.replace('/', '.'));
                                return null;
                            }
                        }, ClassReader.SKIP_CODE);
                    }
                }
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        found.sort(null);
        return found;
    }
}
