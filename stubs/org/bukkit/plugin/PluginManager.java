package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: loads, enables and disables plug-ins and hands events to their listeners.
 */
public class PluginManager {

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> enabled = new HashSet<>();
    private final List<Handler> handlers = new ArrayList<>();

    /** The plugin.yml on the class path, as the server reads it from the plug-in's jar. */
    public static Map<String, Object> description() {
        try (InputStream in = PluginManager.class.getResourceAsStream("/plugin.yml")) {
            return new Yaml().load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read plugin.yml", e);
        }
    }

    /** Loads the plug-in that plugin.yml names, as the server does, and enables it. */
    public Plugin loadPlugin() throws ReflectiveOperationException {
        // Enables what it loads. Bukkit's loadPlugin takes a jar file and leaves enabling to
        // enablePlugin.
        Plugin plugin = (Plugin) Class.forName((String) description().get("main")).getDeclaredConstructor().newInstance();
        addPlugin(plugin);
        return plugin;
    }

    /** Adds a plug-in under its name and enables it. */
    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        enabled.add(plugin);
        plugin.onEnable();
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return enabled.contains(plugin);
    }

    /** Runs the plug-in's onDisable and drops its listeners. */
    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
            handlers.removeIf(handler -> handler.plugin == plugin);
        }
    }

    /** Registers each @EventHandler method of the listener, by its one event parameter. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1
                    && Event.class.isAssignableFrom(parameters[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Hands the event to every registered handler that takes it. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Thrown on here. Bukkit logs a failing handler's exception and goes on to the
                    // next handler.
                    throw new IllegalStateException("Could not pass event " + event.getClass().getSimpleName()
                            + " to " + handler.plugin.getName(), e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }
        }
    }

    private static class Handler {

        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }
}
