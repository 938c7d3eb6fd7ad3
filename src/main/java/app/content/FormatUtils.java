/*
 * Substitutes arguments into each %s of a template in order, tolerating null arguments and failing
 * toString calls, and appends any arguments left over in square brackets.
 */
package app.content;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.logging.ErrorLogger;

public abstract class FormatUtils {
    public static String lenientFormat(String template, Object... args) {
        // Each argument is replaced in the caller's own array by its string form: null becomes
        // "null", and a throwing toString is logged as a warning and becomes a marker naming the
        // class, identity hash and exception type.
        for (int index = 0; index < args.length; index++) {
            Object obj = args[index];
            String string;
            if (obj == null) {
                string = "null";
            } else {
                try {
                    string = obj.toString();
                } catch (Exception e) {
                    String v = ErrorLogger.join(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(v), (Throwable) e);
                    string = "<" + v + " threw " + e.getClass().getName() + ">";
                }
            }
            args[index] = string;
        }
        // The capacity guesses 16 characters per argument on top of the template length.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        int start = 0;
        // Stops when the arguments run out or no %s remains, so extra placeholders stay literal;
        // "%s-%s" with (1, 2, 3) gives "1-2" and then " [3]", so the result is "1-2 [3]".
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(args[argIndex]);
            argIndex++;
            start = placeholder + 2;
        }
        sb.append(template, start, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
