/*
 * Holds a single static CLR type reference, read back by typeof().
 */
package welvozo;

@net.sf.jni4net.attributes.ClrTypeInfo
public final class ModuleConfiguration_
{
    private static system.Type staticType;
    public static system.Type typeof() { return staticType; }
    
    /**
     * typeof() gives null until this stores __type here.
     */
    private static void InitJNI(net.sf.jni4net.inj.INJEnv __env, system.Type __type)
    {
        staticType = __type;
    }
}
