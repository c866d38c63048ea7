// Stand-in for the Quatato feedback SDK's log line format (the SDK is not served): "Class:method()".
package logging;

public final class LogFormat {
    public static String format(String className, String methodName) {
        return className + ":" + methodName + "()";
    }
}
