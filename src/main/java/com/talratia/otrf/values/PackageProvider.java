package com.talratia.otrf.values;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.otrf.device.Logger;
import com.talratia.otrf.strings.StringTable;

/**
 * Looks up PackageInfo for a package name and caches the last result per thread.
 */
final class PackageProvider extends ValueProvider {

    /**
     * The cache holds one name and value per thread, so only a repeat of the previous name on that
     * thread hits. Statics are shared by all instances.
     */
    private static ThreadLocal<String> lastPackageName = new ThreadLocal<String>();
    private static ThreadLocal<Object> lastPackageInfo = new ThreadLocal<Object>();

    public PackageProvider(Context ctx) {
		super(ctx);
	}

	/**
     * Retrieves object x based on module name
     */
    @Override
    public final synchronized Object lookup(String moduleName) {
        Object obj = null;

        // if we have something cached - we will use that instead
        if (moduleName.equals(PackageProvider.lastPackageName.get())){
        	return lastPackageInfo.get();
        }
        PackageManager packageManager = this.context.getPackageManager();
        try
        {
	        // One call with every needed flag. Any failure other than an unknown name falls back
	        // to two smaller calls.
	        PackageInfo info = packageManager.getPackageInfo(moduleName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
	            | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_INSTRUMENTATION
	            | PackageManager.GET_SIGNATURES | PackageManager.GET_GIDS | PackageManager.GET_CONFIGURATIONS
	            | PackageManager.GET_PERMISSIONS);

	        obj = info;
	        PackageProvider.lastPackageName.set(moduleName);
	        PackageProvider.lastPackageInfo.set(obj);
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            Object[] params = new Object[] { moduleName, ex.getMessage() };
            Logger.log(String.format(StringTable.packageErrorFormat.get(), params));
            // Clearing the name forces the next call to query again; null is returned.
            PackageProvider.lastPackageName.set("");
        }
    	catch (Exception ex)
        {
	        // fall back to two separate lookups
			Object[] objArray = new Object[] { moduleName, ex.getMessage() };
	        Logger.log(String.format(StringTable.packageErrorFormat.get(), objArray));
	        Logger.log(StringTable.packageFallbackMessage.get());
	        // The fallback result, possibly null, is returned and cached by fetchPackageInfo
	        // itself.
	        obj = fetchPackageInfo(moduleName);
        }
        return obj;
    }

    /**
     * Fetches the same data in two calls and copies the second call's components and signatures
     * into the first.
     */
    private Object fetchPackageInfo(String moduleName)
    {
    	Object obj = null;
    	try{
	    	PackageManager packageManager = this.context.getPackageManager();
	    	PackageInfo info1 = packageManager.getPackageInfo(moduleName, // Select the applcation
	                PackageManager.GET_ACTIVITIES | PackageManager.GET_GIDS |
	                PackageManager.GET_CONFIGURATIONS | PackageManager.GET_PERMISSIONS);
	
	        // Here we get the package info for fields not included in here
	        PackageInfo info2 = packageManager.getPackageInfo(moduleName,
	        		PackageManager.GET_RECEIVERS | //Fields
	        		PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS |
	        		PackageManager.GET_INSTRUMENTATION | PackageManager.GET_SIGNATURES);
	
	        
	        // stitch them both together
	        info1.instrumentation = info2.instrumentation;
	        // Only these fields come from the second call; the rest stay from the first.
	        info1.providers = info2.providers;
	        info1.receivers = info2.receivers;
	        info1.services = info2.services;
	        info1.signatures = info2.signatures;
	        obj = info1;
	        
	        //Lets get our cache with what we have
	        PackageProvider.lastPackageName.set(moduleName);
	        // The merged result is cached like the single-call path.
	        PackageProvider.lastPackageInfo.set(obj);
       }
       catch(Exception e){
    	  Object[] objArray = new Object[] { moduleName, e.getMessage() };
          Logger.log(String.format(StringTable.packageErrorFormat.get(), objArray));
          // On failure the name is cleared and null is returned.
          PackageProvider.lastPackageName.set("");
       }
       return obj;
    }

}
