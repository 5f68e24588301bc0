package com.talratia.otrf.values;

import android.content.Context;

import com.talratia.otrf.strings.StringTable;

import java.util.HashMap;

/**
 * A process-wide singleton that routes a provider key to its provider. Every provider uses the one
 * shared ReflectionTemplate.
 */
public final class ValueResolver {

	private static ValueResolver instance;
	private static Object lock = new Object();

    private HashMap<String, ValueProvider> providers;
    private ValueTemplate template;

    private ValueResolver() {
        // init fields
        providers = new HashMap<String, ValueProvider>();
        // create reflection template
        template = new ReflectionTemplate();
    }

    /**
     * The instance is created once under lock. ctx is used only on the first call, and later
     * contexts are ignored.
     */
    private static ValueResolver getInstance(Context ctx) {
        synchronized (lock) {
        	if (instance == null) {
        		instance = new ValueResolver();

                // register default providers
                instance.register(StringTable.packageKey.get(), new PackageProvider(ctx));
                instance.register(StringTable.telephonyKey.get(), new TelephonyProvider(ctx));
                instance.register(StringTable.certificateKey.get(), new CertificateProvider(ctx));
                instance.register(StringTable.buildKey.get(), new BuildProvider(ctx));
                instance.register(StringTable.accessibilityKey.get(), new AccessibilityProvider(ctx));
        	}
           

        }
        return instance;
    }

	/**
     * Registers a new value provider
     */
    private void register(String name, ValueProvider provider) {
        // Registering a key again replaces its provider.
        providers.put(name, provider);
    }

    /**
     * Resolves registered value provider
     */
    private String resolve(String name, String queryEx, String queryEx2) {
        // check if requested provider is registered
        if (providers.containsKey(name)) {
            // queryEx is the template expression and queryEx2 the name passed to lookup. An
            // unregistered key gives "".
            return providers.get(name).resolve(template, queryEx, queryEx2);
        }
        return "";
    }

    private void setTemplate(ValueTemplate valueTemplate) {
        template = valueTemplate;
    }
}
