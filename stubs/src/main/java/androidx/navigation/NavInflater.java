/*
 * Stand-in for androidx.navigation.NavInflater (the navigation library for support-library fragments, which
 * no registry serves): reads a res/navigation graph.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Turns navigation XML into a NavGraph. Attributes are read by name, since the res-auto ones (app:...) have
 * the app's ids, which this library cannot see.
 */
public final class NavInflater {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Context context;

    NavInflater(Context context) {
        this.context = context;
    }

    /** Reads the graph in res/navigation with this id. */
    @NonNull
    public NavGraph inflate(int graphResId) {
        Resources resources = context.getResources();
        try (XmlResourceParser parser = resources.getXml(graphResId)) {
            return parse(parser);
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph "
                    + resources.getResourceName(graphResId), e);
        }
    }

    private NavGraph parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        // What each open element is: a destination, an action, or null for an element this reader skips.
        Deque<Object> open = new ArrayDeque<>();
        NavGraph root = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG) {
                open.pop();
                continue;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            Object parent = open.peek();
            Object element = null;
            switch (parser.getName()) {
                case "navigation": {
                    NavGraph graph = new NavGraph(resourceId(parser, "id"), resourceId(parser, "startDestination"));
                    if (root == null) {
                        root = graph;
                    } else if (parent instanceof NavGraph) {
                        ((NavGraph) parent).addDestination(graph);
                    }
                    element = graph;
                    break;
                }
                case "fragment":
                    if (parent instanceof NavGraph) {
                        String className = string(parser, "name");
                        if (className != null && className.startsWith(".")) {
                            className = context.getPackageName() + className;
                        }
                        NavDestination destination = new NavDestination(resourceId(parser, "id"), className);
                        ((NavGraph) parent).addDestination(destination);
                        element = destination;
                    }
                    break;
                case "action":
                    if (parent instanceof NavDestination) {
                        NavAction action = new NavAction(resourceId(parser, "destination"),
                                resourceId(parser, "popUpTo"), bool(parser, "popUpToInclusive"),
                                bool(parser, "launchSingleTop"));
                        ((NavDestination) parent).putAction(resourceId(parser, "id"), action);
                        element = action;
                    }
                    break;
                case "argument": {
                    // A missing name is not checked in this stub, unlike the library, which throws
                    // an XmlPullParserException for an argument without one.
                    String name = string(parser, "name");
                    int index = index(parser, "defaultValue");
                    Object defaultValue = index < 0 ? null : defaultValue(parser, index, string(parser, "argType"));
                    if (parent instanceof NavAction && index >= 0) {
                        Bundle defaults = ((NavAction) parent).defaultArguments;
                        NavArgument.put(defaults, name, defaultValue);
                    } else if (parent instanceof NavDestination) {
                        ((NavDestination) parent).putArgument(name, new NavArgument(index >= 0, defaultValue));
                    }
                    break;
                }
                // Other elements, such as include, activity, dialog or deepLink, are skipped here
                // with all they hold, unlike the library, which reads them.
                default:
                    break;
            }
            open.push(element == null ? Boolean.FALSE : element);
        }
        if (root == null) {
            throw new XmlPullParserException("No <navigation> element");
        }
        return root;
    }

    /** The android:defaultValue typed by app:argType (or, without one, by what it looks like). */
    private Object defaultValue(AttributeSet attrs, int index, String argType) {
        int reference = attrs.getAttributeResourceValue(index, 0);
        String value = attrs.getAttributeValue(index);
        Resources resources = context.getResources();
        if (argType == null) {
            if (reference != 0) {
                return reference;
            }
            return guess(value);
        }
        switch (argType) {
            case "integer":
                return reference != 0 ? resources.getInteger(reference) : Integer.decode(value);
            case "reference":
                return reference;
            case "long":
                return Long.decode(value.endsWith("L") ? value.substring(0, value.length() - 1) : value);
            case "float":
                return Float.valueOf(value);
            case "boolean":
                return reference != 0 ? resources.getBoolean(reference) : Boolean.valueOf(value);
            case "string":
                return reference != 0 ? resources.getString(reference) : ("@null".equals(value) ? null : value);
            // A custom argType, such as the name of a Parcelable, Serializable or enum class,
            // yields the raw attribute string in this stub, where the library resolves the class.
            default:
                return value;
        }
    }

    private static Object guess(String value) {
        try {
            return Integer.decode(value);
        } catch (NumberFormatException notInt) {
            // not an integer
        }
        if (value.endsWith("L")) {
            try {
                return Long.decode(value.substring(0, value.length() - 1));
            } catch (NumberFormatException notLong) {
                // not a long
            }
        }
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf(value);
        }
        try {
            return Float.valueOf(value);
        } catch (NumberFormatException notFloat) {
            return value;
        }
    }

    /** The index of the attribute with this name; an android: one wins over one of another namespace. */
    private static int index(XmlResourceParser parser, String name) {
        int found = -1;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                if (ANDROID.equals(parser.getAttributeNamespace(i))) {
                    return i;
                }
                found = i;
            }
        }
        return found;
    }

    private static int resourceId(XmlResourceParser parser, String name) {
        int index = index(parser, name);
        return index < 0 ? 0 : parser.getAttributeResourceValue(index, 0);
    }

    private static String string(XmlResourceParser parser, String name) {
        int index = index(parser, name);
        return index < 0 ? null : parser.getAttributeValue(index);
    }

    private static boolean bool(XmlResourceParser parser, String name) {
        int index = index(parser, name);
        return index >= 0 && parser.getAttributeBooleanValue(index, false);
    }
}
