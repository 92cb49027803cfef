// Stands in for Fabric Loader's mixin step: a Java agent that runs the real Mixin over game classes.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinAgent extends MixinServiceAbstract
		implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;

	private record Key(String name) implements IPropertyKey {
	}

	/**
	 * Reads every mod's mixins entries as plain strings, where Fabric also accepts objects naming
	 * a config and an environment.
	 */
	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		for (JsonObject mod : FabricLoader.getInstance().getMods()) {
			if (mod.has("mixins")) {
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		transformer = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		instrumentation.addTransformer(new MixinAgent());
	}

	/**
	 * Only classes under net/minecraft/ reach Mixin, where Fabric Loader's transformer also
	 * handles classes outside it.
	 */
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (name == null || !name.startsWith("net/minecraft/")) {
			return null;
		}
		try {
			return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}

	public String getName() {
		return "MixinAgent";
	}

	public boolean isValid() {
		return true;
	}

	public MixinEnvironment.Phase getInitialPhase() {
		return MixinEnvironment.Phase.DEFAULT;
	}

	public IClassProvider getClassProvider() {
		return this;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	public URL[] getClassPath() {
		return new URL[0];
	}

	public Class<?> findClass(String name) throws ClassNotFoundException {
		return findClass(name, true);
	}

	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
	}

	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return findClass(name, initialize);
	}

	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	public void setProperty(IPropertyKey key, Object value) {
		PROPERTIES.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) PROPERTIES.getOrDefault(key, defaultValue);
	}

	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue));
	}
}
