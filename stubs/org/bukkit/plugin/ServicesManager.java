package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: the services that plug-ins offer each other.
 */
public class ServicesManager {

    private final Map<Class<?>, Registration<?>> registrations = new HashMap<>();

    public <T> void register(Class<T> service, T provider) {
        registrations.put(service, new Registration<>(provider));
    }

    /** The registration of the service, or null where no plug-in offers it. */
    @SuppressWarnings("unchecked")
    public <T> Registration<T> getRegistration(Class<T> service) {
        return (Registration<T>) registrations.get(service);
    }

    public static class Registration<T> {

        private final T provider;

        Registration(T provider) {
            this.provider = provider;
        }

        public T getProvider() {
            return provider;
        }
    }
}
