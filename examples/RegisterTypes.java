// Stands in for jni4net's registration (Bridge.init, then Bridge.LoadAndRegisterAssemblyFrom),
// which needs the .NET CLR and a native Windows library: for each class named on the command
// line it hands InitJNI a system.Type proxy for the matching CLR type, as that registration would.
import java.lang.reflect.Method;
import net.sf.jni4net.inj.INJEnv;

/**
 * For each class name given, prints what that class's static typeof() returns before and after its
 * InitJNI is called reflectively with a new system.Type proxy. All names share one INJEnv and a
 * handle counter that rises from 1.
 */
public class RegisterTypes
{
    public static void main(String[] args) throws Exception
    {
        INJEnv env = new INJEnv();
        long handle = 1;
        for (String name : args) {
            Class<?> companion = Class.forName(name);
            Method typeof = companion.getMethod("typeof");
            System.out.println(name + " before: " + describe((system.Type) typeof.invoke(null)));
            // Drops the last character of the class name, so an argument "a.Foo_" makes the proxy
            // report "a.Foo" as its full name.
            String clrName = name.substring(0, name.length() - 1);
            system.Type type = new system.Type(env, handle++) {
                @Override
                public String getFullName() { return clrName; }
            };
            Method initJni = companion.getDeclaredMethod("InitJNI", INJEnv.class, system.Type.class);
            // getDeclaredMethod also finds non-public methods, and setAccessible lets invoke call
            // one without an IllegalAccessException.
            initJni.setAccessible(true);
            initJni.invoke(null, env, type);
            System.out.println(name + " after: " + describe((system.Type) typeof.invoke(null)));
        }
    }

    private static String describe(system.Type type)
    {
        // A null type prints "null", which is the usual "before" line when the class has not been
        // registered yet.
        return type == null ? "null" : type.getFullName() + " (handle " + type.getClrHandle() + ")";
    }
}
