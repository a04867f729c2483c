// Stand-in for Fabric Loader: reads fabric.mod.json, sets up Mixin with the mod's mixin configs, loads Minecraft
// and the mod through a class loader that passes their classes through Mixin's transformer, calls each main
// entrypoint's onInitialize() and starts the stand-in server; main() reads console lines from standard input.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Knot extends ClassLoader {
    private static final ClassLoader PARENT = Knot.class.getClassLoader();
    private static final Map<String, byte[]> TRANSFORMED = new HashMap<>();
    private static IMixinTransformer transformer;
    private static JsonObject mod;

    private Knot() {
        super(PARENT);
    }

    public static void main(String[] args) throws Exception {
        Function<String, String> server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each console line from standard input goes to the server function, and its reply is
        // printed; Fabric Loader instead starts the game's own main class.
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(server.apply(line));
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized Function<String, String> start() throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            mod = JsonParser.parseReader(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            transformer = MixinService.factory.createTransformer();
        }
        Knot loader = new Knot();
        // Main entrypoints must be plain class names with a public no-argument constructor.
        // fabric.mod.json also allows object entries and class::member references, which
        // getAsString and getConstructor here cannot handle.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Object initializer = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
            initializer.getClass().getMethod("onInitialize").invoke(initializer);
        }
        return (Function<String, String>) loader.loadClass("net.minecraft.server.MinecraftServer").getConstructor().newInstance();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|me\\.simon|com\\.mojang|net\\.fabricmc\\.api|net\\.fabricmc\\.fabric)\\..*")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes;
            synchronized (TRANSFORMED) {
                bytes = TRANSFORMED.get(name);
                if (bytes == null) {
                    try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in == null) {
                            throw new ClassNotFoundException(name);
                        }
                        bytes = transformer.transformClass(MixinEnvironment.getDefaultEnvironment(), name, in.readAllBytes());
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                    TRANSFORMED.put(name, bytes);
                }
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
