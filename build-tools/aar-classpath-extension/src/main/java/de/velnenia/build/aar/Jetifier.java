/*
 * Rewrites references to Android support classes inside an unpacked library directory so they name
 * AndroidX or Material classes instead. A static table maps slash-separated class names, and map
 * rewrites any string with two patterns: slashed names as class files store them, dotted names as
 * XML view tags write them. jetify sends classes.jar through jetifyJar, which copies it entry by
 * entry and lets mapClass change only the constant-pool strings of each class, then runs map over
 * every XML file under res. In dry-run mode nothing is written; the same checks only report
 * whether anything would change.
 */
package de.velnenia.build.aar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Points old libraries built on the Android support library (not served; AndroidX replaces it) at the
 * AndroidX classes, as Gradle's jetifier does: rewrites the class names in the constant pools of
 * classes.jar and the view tags in res/ XML. Only the support classes that the served libraries
 * use are mapped; a library's own classes in android.support packages stay where they are.
 */
final class Jetifier {

    /**
     * Maps a slash-separated old name to its new name; replace leaves any name not in the table as
     * it is.
     */
    private static final Map<String, String> CLASSES = new LinkedHashMap<>();
    static {
        // Each row is old package, new package and space-separated simple names; one old package
        // may be split over several rows with different targets.
        String[][] packages = {
            {"android/support/v7/widget/", "androidx/recyclerview/widget/",
                "RecyclerView LinearLayoutManager GridLayoutManager StaggeredGridLayoutManager DividerItemDecoration "
                + "LinearSmoothScroller OrientationHelper SimpleItemAnimator DefaultItemAnimator"},
            {"android/support/v7/widget/", "androidx/appcompat/widget/",
                "TintTypedArray AppCompatEditText AppCompatMultiAutoCompleteTextView AppCompatAutoCompleteTextView "
                + "AppCompatTextView AppCompatImageView AppCompatButton AppCompatCheckBox AppCompatRadioButton "
                + "AppCompatSpinner AppCompatImageButton AppCompatSeekBar Toolbar SwitchCompat"},
            {"android/support/v7/widget/", "androidx/cardview/widget/", "CardView"},
            {"android/support/v7/app/", "androidx/appcompat/app/",
                "AppCompatActivity AppCompatDialog AppCompatDelegate ActionBar AlertDialog"},
            {"android/support/v7/content/res/", "androidx/appcompat/content/res/", "AppCompatResources"},
            {"android/support/v4/view/", "androidx/viewpager/widget/", "ViewPager PagerAdapter"},
            {"android/support/v4/view/", "androidx/core/view/",
                "ViewCompat MotionEventCompat GestureDetectorCompat NestedScrollingChild NestedScrollingParent "
                + "ScrollingView ViewConfigurationCompat AccessibilityDelegateCompat"},
            {"android/support/v4/view/animation/", "androidx/core/view/animation/", "PathInterpolatorCompat"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/",
                "FastOutSlowInInterpolator LinearOutSlowInInterpolator FastOutLinearInInterpolator"},
            {"android/support/v4/view/accessibility/", "androidx/core/view/accessibility/",
                "AccessibilityNodeInfoCompat AccessibilityEventCompat"},
            {"android/support/v4/app/", "androidx/fragment/app/",
                "Fragment FragmentManager FragmentActivity FragmentTransaction FragmentStatePagerAdapter "
                + "FragmentPagerAdapter DialogFragment"},
            {"android/support/v4/app/", "androidx/core/app/", "ActivityCompat NotificationCompat"},
            {"android/support/v4/util/", "androidx/collection/", "SparseArrayCompat SimpleArrayMap LongSparseArray ArrayMap LruCache"},
            {"android/support/v4/util/", "androidx/core/util/", "Pair ObjectsCompat"},
            {"android/support/v4/content/", "androidx/core/content/", "ContextCompat FileProvider"},
            {"android/support/v4/content/res/", "androidx/core/content/res/", "ResourcesCompat"},
            {"android/support/v4/graphics/", "androidx/core/graphics/", "ColorUtils"},
            {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/", "DrawableCompat"},
            {"android/support/v4/widget/", "androidx/core/widget/", "TextViewCompat ScrollerCompat NestedScrollView"},
            {"android/support/v4/widget/", "androidx/customview/widget/", "ViewDragHelper ExploreByTouchHelper"},
            {"android/support/v4/widget/", "androidx/swiperefreshlayout/widget/", "SwipeRefreshLayout"},
            {"android/support/v4/widget/", "androidx/drawerlayout/widget/", "DrawerLayout"},
            {"android/support/design/widget/", "com/google/android/material/floatingactionbutton/", "FloatingActionButton"},
            {"android/support/design/widget/", "androidx/coordinatorlayout/widget/", "CoordinatorLayout"},
            {"android/support/media/", "androidx/exifinterface/media/", "ExifInterface"},
        };
        for (String[] p : packages) {
            for (String c : p[2].split(" ")) {
                CLASSES.put(p[0] + c, p[1] + c);
            }
        }
    }

    /** android/support/... or android.support...: a class name, followed by $Inner, ; or a non-name character. */
    private static final Pattern SLASHED = Pattern.compile("android/support/[a-z0-9/]*[A-Z][A-Za-z0-9_]*");
    /**
     * Dotted form of SLASHED. A match takes the lowercase package part and one capitalised
     * segment, so android.support.v7.widget.RecyclerView.LayoutParams matches only up to
     * RecyclerView.
     */
    private static final Pattern DOTTED = Pattern.compile("android\\.support\\.[a-z0-9.]*[A-Z][A-Za-z0-9_]*");

    private Jetifier() {
    }

    /**
     * Returns s itself when neither prefix occurs. Slashed names go first; every replacement
     * starts with androidx or com, so the dotted pass never matches the first pass's output.
     */
    static String map(String s) {
        if (!s.contains("android/support/") && !s.contains("android.support.")) {
            return s;
        }
        s = replace(SLASHED, s, false);
        return replace(DOTTED, s, true);
    }

    /**
     * Rebuilds s with each match replaced. Annotation classes move wholesale to
     * androidx/annotation/, other names are looked up in CLASSES, and unknown ones are written
     * back unchanged. For example, Landroid/support/v7/widget/RecyclerView$ViewHolder; matches up
     * to the $ and becomes Landroidx/recyclerview/widget/RecyclerView$ViewHolder;. With dotted
     * set, android.support.v4.app.Fragment is looked up with slashes and written back as
     * androidx.fragment.app.Fragment.
     */
    private static String replace(Pattern p, String s, boolean dotted) {
        Matcher m = p.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = dotted ? m.group().replace('.', '/') : m.group();
            String to = name.startsWith("android/support/annotation/")
                    ? "androidx/annotation/" + name.substring("android/support/annotation/".length())
                    : CLASSES.get(name);
            // quoteReplacement stops appendReplacement from reading $ or a backslash in the name
            // as group syntax.
            m.appendReplacement(out, Matcher.quoteReplacement(to == null ? m.group() : dotted ? to.replace('/', '.') : to));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Rewrites dir/classes.jar (if it names support classes) and the XML files under dir/res. Returns true if anything changed. */
    static boolean jetify(Path dir) throws IOException {
        return jetify(dir, false);
    }

    /** With dryRun, only tells whether jetify would change anything. */
    static boolean jetify(Path dir, boolean dryRun) throws IOException {
        boolean changed = false;
        Path jar = dir.resolve("classes.jar");
        if (Files.isRegularFile(jar)) {
            // The jar result is folded in rather than returned, so res is still checked after the
            // jar.
            changed |= jetifyJar(jar, dryRun);
        }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            List<Path> xmls;
            // The walk is closed and its paths are collected before any file is rewritten.
            try (Stream<Path> s = Files.walk(res)) {
                xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path x : xmls) {
                String text = new String(Files.readAllBytes(x), StandardCharsets.UTF_8);
                String mapped = map(text);
                if (!mapped.equals(text)) {
                    if (dryRun) {
                        // One changed file settles a dry run, so the remaining files are not read.
                        return true;
                    }
                    Files.write(x, mapped.getBytes(StandardCharsets.UTF_8));
                    changed = true;
                }
            }
        }
        return changed;
    }

    private static boolean jetifyJar(Path jar, boolean dryRun) throws IOException {
        if (dryRun) {
            // Entries can only be read in order, and the first class that mapClass would alter
            // ends the check.
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                ZipEntry e;
                while ((e = in.getNextEntry()) != null) {
                    byte[] data = in.readAllBytes();
                    if (e.getName().endsWith(".class") && mapClass(data) != data) {
                        return true;
                    }
                }
            }
            return false;
        }
        // The new jar is built beside the original under a random name, so the original stays
        // whole until a finished copy replaces it.
        Path tmp = jar.resolveSibling("classes.jar.jetify-tmp-" + java.util.UUID.randomUUID());
        boolean changed = false;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                byte[] data = in.readAllBytes();
                if (!e.isDirectory() && e.getName().endsWith(".class")) {
                    byte[] mapped = mapClass(data);
                    // Identity comparison is enough because mapClass returns its argument array
                    // exactly when nothing changed.
                    if (mapped != data) {
                        changed = true;
                        data = mapped;
                    }
                }
                // A fresh entry carries only the name and time, so ZipOutputStream computes size
                // and CRC from the bytes written, which may differ in length after mapping.
                ZipEntry o = new ZipEntry(e.getName());
                o.setTime(e.getTime());
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        // The jar is replaced only when some class changed; otherwise the copy is deleted and the
        // jar keeps its original bytes.
        if (changed) {
            Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.delete(tmp);
        }
        return changed;
    }

    /** Maps the Utf8 constants of one class file; returns the same array when nothing changes. */
    static byte[] mapClass(byte[] data) throws IOException {
        // Only the constant pool is parsed. Everything after it refers to pool entries by index,
        // and the count and order of entries stay the same, so those bytes can be copied
        // unchanged.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        // Leaves room for longer names: android/support/v7/widget/ has 26 characters and
        // androidx/recyclerview/widget/ has 29.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt()); // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count - 1, so a count of 1 means an empty pool and the loop
        // does not run.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the two-byte length and modified UTF-8 that class
                    // files store, so the length prefix is recomputed for the mapped text.
                    // writeUTF throws UTFDataFormatException past 65535 encoded bytes.
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                }
                case 3: case 4: copy(in, out, 4); break;
                // These 8-byte constants also occupy the next pool index, so i skips it.
                case 5: case 6: copy(in, out, 8); i++; break;
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                case 15: copy(in, out, 3); break;
                // The body length of this tag is unknown, so the pool cannot be walked further,
                // and callers see an unchanged class.
                default: return data; // unknown constant: leave the class alone
            }
        }
        if (!changed) {
            return data;
        }
        // Fields, methods and attributes follow the rewritten pool and are copied verbatim.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out, int n) throws IOException {
        byte[] b = new byte[n];
        // readFully throws EOFException when fewer than n bytes remain, so a truncated class fails
        // instead of being copied short.
        new DataInputStream(in).readFully(b);
        out.write(b);
    }
}
