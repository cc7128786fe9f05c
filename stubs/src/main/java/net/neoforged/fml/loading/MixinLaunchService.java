// Stand-in: NeoForge's loader, its Mixin service.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinLaunchService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    static IMixinTransformerFactory transformerFactory;
    private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();
    public String getName() { return "NeoForge stand-in"; }
    public boolean isValid() { return true; }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
        super.offer(internal);
    }

    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    /**
     * No transformer provider, class tracker or audit trail is offered; each of these three
     * returns null.
     */
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, ClassLoader.getSystemClassLoader()); }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    /**
     * Ignores runTransformers and reads the untransformed class file from the system class path; a
     * missing file gives IOException.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        ClassNode node = new ClassNode();
        new ClassReader(MixinLaunchAgent.read(name)).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key.toString()); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key.toString(), value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key.toString(), defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key.toString(), defaultValue)); }

    private record Key(String name) implements IPropertyKey {
        public String toString() { return name; }
    }
}
