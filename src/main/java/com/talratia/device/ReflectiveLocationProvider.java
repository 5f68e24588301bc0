package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.talratia.taz.strings.StringTable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Builds and drives a provider object entirely through reflection, using class, field and method
 * names taken from StringTable.
 */
public final class ReflectiveLocationProvider implements LocationProvider
{
    ReflectiveLocationProvider(Context context) throws ClassNotFoundException,
            IllegalArgumentException, InstantiationException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException, NoSuchFieldException
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        // A missing class or member makes the constructor throw, and the caller has to handle it.
        Class firstCallbackInterface = Class.forName(StringTable.FIRST_CALLBACK_INTERFACE.getValue());
        Class secondCallbackInterface = Class.forName(StringTable.SECOND_CALLBACK_INTERFACE.getValue());
        Class apiHolderClass = Class.forName(StringTable.API_HOLDER_CLASS.getValue());
        Class builderClass = Class.forName(StringTable.BUILDER_CLASS.getValue());
        // One proxy implements both callback interfaces. Every callback apart from hashCode,
        // equals and toString just wakes the waiters in getLocation, whatever the method or its
        // arguments.
        Object proxyInstance = Proxy
                .newProxyInstance(secondCallbackInterface.getClassLoader(), new Class[]{
                    firstCallbackInterface, secondCallbackInterface}, new ProxyHandler()
                {
                    @Override
                    protected final Object handleCall(Method method) throws Throwable
                    {
                        StackLogger.logVerbose(method.getName());
                        lock.lock();
                        try
                        {
                            condition.signalAll();
                        }
                        finally
                        {
                            lock.unlock();
                        }
                        return null;
                    }
                });
        Constructor builderConstructor = builderClass.getConstructor(Context.class);
        Object builder = null;
        if (builderConstructor != null)
        {
            StackLogger.logVerbose(StringTable.BUILDER_CREATED_LOG.getValue());
            builder = builderConstructor.newInstance(context);
        }
        // Both callbacks and the API are added to the builder before build() creates the provider.
        builder.getClass().getMethod(StringTable.ADD_FIRST_CALLBACK_METHOD.getValue(), firstCallbackInterface).invoke(builder,
                proxyInstance);
        builderClass.getMethod(StringTable.ADD_SECOND_CALLBACK_METHOD.getValue(), secondCallbackInterface).invoke(builder,
                proxyInstance);
        builder.getClass().getMethod(StringTable.ADD_API_METHOD.getValue(), Class.forName(StringTable.API_PARAMETER_CLASS.getValue())).invoke(
                builder,
                apiHolderClass.getField(StringTable.API_FIELD.getValue()).get(null));
        this.provider = builder.getClass().getMethod(StringTable.BUILD_METHOD.getValue()).invoke(builder);
    }

    /**
     * Returns false on any reflection failure, including a null result that fails to unbox.
     */
    private boolean isProviderConnected()
    {
        boolean res = false;
        try
        {
            res = (Boolean)this.provider.getClass().getMethod(StringTable.CONNECTED_CHECK_METHOD.getValue()).invoke(this.provider);
        }
        catch (Exception e)
        {
            StackLogger.logVerbose(StringTable.CONNECTED_CHECK_ERROR.getValue() + e.getMessage());
        }
        return res;
    }

    private boolean isProviderActive()
    {
        boolean res = false;
        try
        {
            res = (Boolean)this.provider.getClass().getMethod(StringTable.ACTIVE_CHECK_METHOD.getValue()).invoke(this.provider);
        }
        catch (Exception e)
        {
            StackLogger.logVerbose(StringTable.ACTIVE_CHECK_ERROR.getValue() + e.getMessage());
        }
        return res;
    }

    /**
     * Picks the first public method with a matching name, whatever its parameters. If none
     * matches, invoking on null throws, which is caught, and the method returns null.
     */
    private Location readLastLocation()
    {
        Location res = null;
        try
        {
            Class apiHolderClass = Class.forName(StringTable.API_HOLDER_CLASS.getValue());
            Class locationApiInterface = Class.forName(StringTable.LOCATION_API_INTERFACE.getValue());
            Object locationApiObj = apiHolderClass.getField(StringTable.LOCATION_API_FIELD.getValue()).get(null);
            String methodName = StringTable.LAST_LOCATION_METHOD.getValue();
            Method[] methods = locationApiInterface.getMethods();
            Method method = null;
            for (Method m : methods)
            {
                if (methodName.equals(m.getName()))
                {
                    method = m;
                    break;
                }
            }
            res = (Location)method.invoke(locationApiObj, this.provider);
        }
        catch (Exception e)
        {
            StackLogger.logVerbose(StringTable.LAST_LOCATION_ERROR.getValue() + e.getMessage());
        }
        return res;
    }

    /**
     * True only if the ready method was invoked without throwing.
     */
    @Override
    public final boolean isReady()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        boolean res = false;
        if (this.provider != null)
        {
            try
            {
                this.provider.getClass().getMethod(StringTable.READY_METHOD.getValue()).invoke(this.provider);
                res = true;
            }
            catch (Exception e)
            {
                StackLogger.logVerbose(StringTable.READY_ERROR.getValue() + e.getMessage());
            }
        }
        return res;
    }

    /**
     * True only if the available method was invoked without throwing.
     */
    @Override
    public final boolean isAvailable()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        boolean res = false;
        if (this.provider != null)
        {
            try
            {
                this.provider.getClass().getMethod(StringTable.AVAILABLE_METHOD.getValue()).invoke(this.provider);
                res = true;
            }
            catch (Exception e)
            {
                StackLogger.logVerbose(StringTable.AVAILABLE_ERROR.getValue() + e.getMessage());
            }
        }
        return res;
    }

    /**
     * Waits while the provider reports itself active, woken by proxy callbacks. It returns the
     * last location only if the provider is connected afterwards. It never waits on the main
     * thread.
     */
    @Override
    public final Location getLocation(int timeout) throws InterruptedException
    {
        boolean timedOut = false;
        if (this.provider != null)
        {
            // Callbacks take the same lock, so they can only signal while await has released it.
            this.lock.lock();
            try
            {
                while (true)
                {
                    if (!this.isProviderActive())
                    {
                        break;
                    }
                    if (Looper.getMainLooper().getThread() == Thread.currentThread())
                    {
                        timedOut = true;
                        StackLogger.logVerbose(StringTable.MAIN_THREAD_WAIT.getValue());
                        break;
                    }
                    // Each wake re-checks the active state. The timeout restarts for every wait.
                    if (!this.condition.await(timeout, TimeUnit.MILLISECONDS))
                    {
                        timedOut = true;
                        StackLogger.logVerbose(StringTable.WAIT_TIMEOUT.getValue());
                        break;
                    }
                }
            }
            finally
            {
                this.lock.unlock();
            }
            if (!timedOut && this.isProviderConnected())
            {
                return this.readLastLocation();
            }
        }
        return null;
    }

    final Lock lock = new ReentrantLock();
    final Condition condition = lock.newCondition();

    private volatile Object provider = null;

    /**
     * Answers hashCode, equals and toString itself so they never reach handleCall. Returning null
     * there for a primitive result would throw from the proxy.
     */
    abstract class ProxyHandler implements InvocationHandler {

        @Override
        public boolean equals(Object obj) {
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // args is null for methods that take no arguments.
            Object[] callArgs = (args != null) ? args : EMPTY_ARGS;
            int argLen = callArgs.length;
            String methodName = method.getName();
            if (argLen == 0 && methodName.equals("hashCode")) {
                // Handle hashCode
                return hashCode();
            } else if (argLen == 1 && methodName.equals("equals") &&
                    method.getParameterTypes()[0] == Object.class) {
                // Handle equals
                Object arg = callArgs[0];
                if (arg == null) {
                    return Boolean.FALSE;
                }
                if (proxy == arg) {
                    return Boolean.TRUE;
                }
                InvocationHandler thatHandler = Proxy.getInvocationHandler(arg);
                Class<?> proxyClass = proxy.getClass();
                // Two proxies count as equal only if they have the same interface list, in the
                // same order, and the same handler.
                boolean proxiedInterfacesEqual = proxyClass.isInstance(arg);
                if (!proxiedInterfacesEqual) {
                    Class<?> argClass = arg.getClass();
                    if (Proxy.isProxyClass(argClass)) {
                        Class<?>[] interfaces1 = argClass.getInterfaces();
                        Class<?>[] interfaces2 = proxyClass.getInterfaces();
                        proxiedInterfacesEqual = Arrays.equals(interfaces1, interfaces2);
                    }
                }
                // equals is inherited from Object, so only the same handler instance matches.
                if (proxiedInterfacesEqual && this.equals(thatHandler)) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            } else if (argLen == 0 && methodName.equals("toString")) {
                // Handle toString
                return toString();
            }

            return handleCall(method);
        }

        protected abstract Object handleCall(Method method) throws Throwable;
    }

    private static final Object[] EMPTY_ARGS = new Object[0];
}
