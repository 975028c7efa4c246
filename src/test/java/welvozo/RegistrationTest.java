/*
 * Checks each listed companion class in order: it must carry ClrTypeInfo, its typeof() must start
 * as null, and after InitJNI is invoked reflectively with a fresh proxy, typeof() must return that
 * same proxy. Proxies share one INJEnv and get handles 1, 2, 3 in list order.
 */
package welvozo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import net.sf.jni4net.attributes.ClrTypeInfo;
import net.sf.jni4net.inj.INJEnv;
import org.junit.Test;

public class RegistrationTest
{
    /**
     * Every entry needs a public static typeof() and an InitJNI(INJEnv, system.Type); if either is
     * missing, a NoSuchMethodException fails the test.
     */
    private static final Class<?>[] COMPANIONS = {
        ConnectionParams_.class, DataSourceFactory_.class, IWelvoZoDriver_.class, ModuleConfiguration_.class,
        QlikViewMain_.class, StackTraceUtil_.class, WelvoZoDriver_.class, WelvoZoMain_.class, xmlUtil_.class,
        welvozo.testmode.EmbeddedH2Database_.class,
    };

    @Test
    public void initJniStoresTheTypeThatTypeofReturns() throws Exception
    {
        INJEnv env = new INJEnv();
        long handle = 1;
        for (Class<?> companion : COMPANIONS) {
            assertNotNull(companion.getName(), companion.getAnnotation(ClrTypeInfo.class));
            Method typeof = companion.getMethod("typeof");
            assertNull(companion.getName(), typeof.invoke(null));
            system.Type type = new system.Type(env, handle++) {
                @Override
                public String toString() { return "proxy for " + companion.getName(); }
            };
            Method initJni = companion.getDeclaredMethod("InitJNI", INJEnv.class, system.Type.class);
            initJni.setAccessible(true);
            initJni.invoke(null, env, type);
            // assertSame compares identity, so InitJNI must keep the exact object it was passed;
            // the toString override only labels that object in failure output.
            assertSame(companion.getName(), type, typeof.invoke(null));
        }
    }
}
