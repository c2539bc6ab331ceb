// Host test runner: starts the server stand-in once on 127.0.0.1, points the app's base-URL setting at it
// before any Application is created, and shares the server object with the Robolectric sandbox.
package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class AppRunner extends RobolectricTestRunner {
    public static final ApiServer SERVER = ApiServer.start();

    static {
        System.setProperty("api.domain", SERVER.baseUrl());
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(ApiServer.class).doNotAcquireClass(AppRunner.class).build();
    }
}
