/*
 * Prepares Android resources for an aapt v1 build: main unpacks every AAR, rewrites each library's
 * res tree with regex filters, writes the manifest and runs aapt. The filters share static state:
 * DISABLED decides which run, HITS counts their changes, and MACROS, DEFINED_ATTRS, COMPAT_ATTRS
 * and publicAttrs carry facts from one file or AAR to the next. Hence the order in main: switches
 * first, then the public framework attrs and every AAR's macros before any copy, the app's attrs
 * before the libraries', and the compat attrs file only after the last copy. Sorted AAR and file
 * order makes each run alike.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The build's resource step (run by maven-antrun in generate-sources):
 * java tools/AndroidRes.java <basedir> <targetDir> <frameworkApk> [<extraAppPackages>]
 *
 * 1. unpacks each <targetDir>/aar-files/*.aar into <targetDir>/aars/<name-version>/ (only when the AAR changed)
 *    and extracts its classes.jar and libs/*.jar into <targetDir>/classes;
 * 2. copies each AAR's res/ into <targetDir>/aapt/res/<name-version>/ through the aapt v1 filters below and writes
 *    <targetDir>/aapt/res/zz-compat-attrs/values/attrs.xml;
 * 3. writes <targetDir>/aapt/AndroidManifest.xml (the app manifest with uses-sdk 21/35);
 * 4. runs aapt: R.java files under <targetDir>/aapt/r, packaged resources (and src/main/assets) in <targetDir>/aapt/resources.ap_.
 *
 * Filters (each can be turned off for re-checking with env ANDROIDRES_DISABLE=<letters>):
 * A drop resource dirs qualified -vNN with NN > 29 (the framework apk is API 29)
 * B values: <id name="x"/> becomes <item type="id" name="x"/>
 * C inline aapt2 macros: drop <macro> elements, replace each @macro/name by its value
 * E drop format= from android: attrs inside declare-styleable
 * F android:X attrs in declare-styleable that framework-res does not make public become local attrs android_X,
 *   declared in zz-compat-attrs (keeps R.styleable.<Styleable>_android_X for the library code)
 * G an attr another library (or the app) already defined (format= or enum/flag values) becomes a bare reference
 *   inside declare-styleable and is dropped elsewhere (aapt v1 refuses to define an attr with enum/flag values twice,
 *   e.g. support-compat 28 and androidx core both define fontProviderFetchStrategy); the first -S keeps its own
 * H non-values XML: "@id/ becomes "@+id/ (aapt v1 resolves no forward references to ids)
 * I values: <dimen> holding a fraction becomes <item type="dimen">
 */
public class AndroidRes {
    /**
     * Filter letters turned off, filled from ANDROIDRES_DISABLE at the start of main; e.g. "ag"
     * becomes {A, G}, and a letter that names no filter is held but changes nothing.
     */
    static final Set<Character> DISABLED = new TreeSet<>();
    /**
     * Changes per filter letter, summed by hit; a TreeMap, so the summary lists letters in order,
     * and a filter that changed nothing is absent rather than 0.
     */
    static final Map<Character, Integer> HITS = new TreeMap<>();
    /**
     * Macro name to trimmed value, gathered from every AAR before any res is copied, so a
     * reference resolves whichever AAR defines it; a name defined twice keeps the value read last.
     */
    static final Map<String, String> MACROS = new HashMap<>();
    /**
     * The X of each android:X attr that filter F renamed; a sorted set, so each appears once in
     * the generated attrs.xml, which main writes only after every copyRes.
     */
    static final Set<String> COMPAT_ATTRS = new TreeSet<>();
    /**
     * Attr names already defined with a format or enum/flag values; the app's values go in first,
     * then each AAR in sorted order, so the earliest definition stays and later ones become
     * references or are dropped.
     */
    static final Set<String> DEFINED_ATTRS = new HashSet<>();
    /**
     * Set by main before any copyRes; androidAttr reads it, so filter F must not run earlier.
     */
    static Set<String> publicAttrs;

    /**
     * The lookahead makes the number end the qualifier: values-v31 gives 31, mipmap-anydpi-v26
     * gives 26.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * The lookahead keeps longer tag names that begin with id from matching.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])");
    static final Pattern ID_END = Pattern.compile("</id>");
    /**
     * Also takes the spaces, tabs and one line break after the element, so a removed macro leaves
     * no empty line.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\R?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    /**
     * Any opening attr tag named android:X, wherever it stands in a values file.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*name=\"android:\\w+\"[^>]*>");
    static final Pattern ANDROID_NAME = Pattern.compile("name=\"android:(\\w+)\"");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Group 1 is the tag's attributes; group 2 is the body of an attr with a closing tag and null
     * for a self-closing one, the lookbehind keeping the slash of /> from passing as the end of an
     * open tag.
     */
    static final Pattern ATTR_ELEMENT = Pattern.compile("<attr\\s([^>]*?)(?:/>|(?<!/)>(.*?)</attr>)", Pattern.DOTALL);
    /**
     * Only plain word names match, so an attr named android:X is never seen by filter G.
     */
    static final Pattern ATTR_NAME = Pattern.compile("\\bname=\"(\\w+)\"");
    /**
     * The value must end in % or %p, as in 50% or -10%p; a bare number is left alone, and a dimen
     * tag with no attributes does not match.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>(\\s*-?[\\d.]+%p?\\s*)</dimen>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"");
    /**
     * Matched against a whole constant-pool string: com/foo/R$id and Lcom/foo/R$id; both give
     * com/foo, while a bare R class or a method descriptor containing one gives nothing.
     */
    static final Pattern R_CLASS = Pattern.compile("L?([\\w/]+)/R\\$\\w+;?");
    /**
     * Covers a self-closing uses-sdk and one with children across lines; only the first in the
     * manifest is replaced.
     */
    static final Pattern USES_SDK = Pattern.compile("<uses-sdk\\b[^>]*?(/>|>.*?</uses-sdk>)", Pattern.DOTALL);
    static final Pattern MANIFEST_TAG = Pattern.compile("<manifest\\b[^>]*>");

    /**
     * name is the AAR file name without .aar and its folder under aapt/res; pkg is null when the
     * manifest is missing or has no package; rRefs are the packages whose R classes its class
     * files name.
     */
    record Aar(String name, Path dir, String pkg, Set<String> rRefs) {}

    public static void main(String[] args) throws Exception {
        // Fewer than three arguments end with exit status 2 before anything is touched.
        if (args.length < 3) {
            System.err.println("usage: java AndroidRes.java <basedir> <targetDir> <frameworkApk> [<extraAppPackages>]");
            System.exit(2);
        }
        long start = System.nanoTime();
        Path base = Path.of(args[0]).toAbsolutePath(), target = Path.of(args[1]).toAbsolutePath();
        String framework = args[2];
        // Read before every step below, since each filter, the macro gathering included, asks
        // on().
        for (char c : System.getenv().getOrDefault("ANDROIDRES_DISABLE", "").toUpperCase().toCharArray()) DISABLED.add(c);
        Path aapt = target.resolve("aapt");

        // 1. unpack the AARs, their classes into target/classes
        List<Aar> aars = new ArrayList<>();
        Path aarFiles = target.resolve("aar-files");
        if (Files.isDirectory(aarFiles)) {
            try (Stream<Path> s = Files.list(aarFiles)) {
                // Sorted so AAR order, and with it which macro and attr definitions win and the -S
                // order, is the same each run; with no aar-files folder the list stays empty.
                for (Path f : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) aars.add(unpack(f, target));
            }
        }

        // 2. filtered library res + compat attrs
        publicAttrs = publicFrameworkAttrs(framework);
        Path resOut = aapt.resolve("res");
        // Clears the last run's filtered output so files of a removed or changed AAR do not
        // linger.
        deleteTree(resOut);
        // Every macro is gathered before any file is filtered, so a reference resolves even when
        // the defining AAR is copied later; the app's own res is not scanned for macros.
        for (Aar a : aars) collectMacros(a.dir.resolve("res"));
        // Only the recording in DEFINED_ATTRS is wanted; the rewritten text is discarded, so the
        // app's res is passed unchanged and its definitions win over every library's.
        if (on('G')) forValues(base.resolve("src/main/res"), (f, s) -> duplicateAttrs(s));
        List<Path> libRes = new ArrayList<>();
        for (Aar a : aars) {
            Path out = resOut.resolve(a.name);
            // An AAR whose res wrote no file, e.g. because every folder was a dropped -vNN one, is
            // not handed to aapt.
            if (copyRes(a.dir.resolve("res"), out)) libRes.add(out);
        }
        // Written even when empty, since the command always passes this folder; each compat attr
        // accepts every value kind, so whatever a library put in android_X compiles, e.g. a
        // renamed android:foo yields an android_foo attr.
        Path compat = resOut.resolve("zz-compat-attrs/values/attrs.xml");
        Files.createDirectories(compat.getParent());
        StringBuilder attrs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : COMPAT_ATTRS)
            attrs.append("    <attr name=\"android_").append(a)
                 .append("\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>\n");
        Files.writeString(compat, attrs.append("</resources>\n"));

        // 3. manifest with uses-sdk
        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        // Replaces the first uses-sdk element or, when there is none, goes right after the opening
        // manifest tag; a manifest without a manifest element stops the build.
        String usesSdk = "<uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"35\"/>";
        Matcher m = USES_SDK.matcher(manifest);
        if (m.find()) manifest = manifest.substring(0, m.start()) + usesSdk + manifest.substring(m.end());
        else {
            m = MANIFEST_TAG.matcher(manifest);
            if (!m.find()) throw new IllegalStateException("no <manifest> element in src/main/AndroidManifest.xml");
            manifest = manifest.substring(0, m.end()) + "\n    " + usesSdk + manifest.substring(m.end());
        }
        Files.writeString(aapt.resolve("AndroidManifest.xml"), manifest);

        // 4. aapt
        Set<String> referenced = new TreeSet<>();
        // An AAR's package goes to --extra-packages only when some AAR's classes name an R class
        // in it, so aapt writes an R.java there; e.g. a class naming androidx/core/R$id brings in
        // androidx.core if an AAR declares that package.
        for (Aar a : aars) referenced.addAll(a.rRefs);
        Set<String> extra = new LinkedHashSet<>();
        for (Aar a : aars) if (a.pkg != null && referenced.contains(a.pkg)) extra.add(a.pkg);
        // The optional fourth argument adds packages split at commas or colons, blanks skipped and
        // each trimmed; the LinkedHashSet drops repeats and keeps AAR packages first.
        if (args.length > 3) for (String p : args[3].split("[,:]")) if (!p.isBlank()) extra.add(p.trim());
        Path rDir = aapt.resolve("r");
        // Emptied so R files of packages no longer given do not remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "35",
                "-M", aapt.resolve("AndroidManifest.xml").toString(), "-I", framework));
        Path appRes = base.resolve("src/main/res");
        // The app's res comes first, then each library in AAR order, then the compat attrs; aapt
        // takes a resource from the first -S folder that has it.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path p : libRes) cmd.addAll(List.of("-S", p.toString()));
        cmd.addAll(List.of("-S", resOut.resolve("zz-compat-attrs").toString()));
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
        cmd.addAll(List.of("-J", rDir.toString(), "-F", aapt.resolve("resources.ap_").toString()));
        // The exact command, joined by single spaces, is saved next to the output.
        Files.writeString(aapt.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        System.out.println("AndroidRes: " + aars.size() + " AARs, " + libRes.size() + " with res, filter hits "
                + HITS + (DISABLED.isEmpty() ? "" : ", disabled " + DISABLED) + ", extra packages " + extra);
        // aapt's output goes straight to the build log and its exit status becomes this program's,
        // so a failing aapt fails the build step.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        System.out.printf("AndroidRes: aapt exit %d, %.1f s%n", rc, (System.nanoTime() - start) / 1e9);
        System.exit(rc);
    }

    /** Unpacks one AAR (unless its stamp shows it unchanged); returns its package and the R packages it uses. */
    static Aar unpack(Path aarFile, Path target) throws IOException {
        // e.g. lib-x.aar gives lib-x, the folder under aars and later under aapt/res.
        String name = aarFile.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name), stamp = dir.resolve(".androidres-stamp");
        Path classes = target.resolve("classes");
        // An AAR counts as unchanged when size and modification time in milliseconds match the
        // stamp's first line; a replaced file with equal size and time is not unpacked again.
        String key = Files.size(aarFile) + ":" + Files.getLastModifiedTime(aarFile).toMillis();
        Set<String> rRefs = new TreeSet<>();
        List<String> old = Files.exists(stamp) ? Files.readAllLines(stamp) : List.of();
        // Reuse also needs target/classes, since the jars' classes live only there; after that
        // folder is cleaned every AAR is unpacked and scanned anew.
        if (!old.isEmpty() && old.get(0).equals(key) && Files.isDirectory(classes)) {
            // The stamp's second line holds last time's R packages, space separated; a blank line
            // means none.
            if (old.size() > 1 && !old.get(1).isBlank()) rRefs.addAll(List.of(old.get(1).split(" ")));
        } else {
            // The old folder goes first so entries dropped from the AAR do not survive.
            deleteTree(dir);
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aarFile))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    Path out = dir.resolve(e.getName()).normalize();
                    // An entry whose normalized path leaves the AAR's folder, such as ../x, is
                    // skipped.
                    if (!out.startsWith(dir)) continue;
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry, as the zip stream ends at the entry boundary;
                    // a path already written by an earlier entry makes Files.copy throw.
                    Files.copy(zin, out);
                }
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            // classes.jar first, then libs jars by name; since each write replaces an existing
            // file, a class path given by several jars ends with the last jar's bytes.
            for (Path jar : jars) extractClasses(jar, classes, rRefs);
            // Written only after everything is extracted, so an unpack cut short leaves no
            // matching stamp and is redone next run.
            Files.writeString(stamp, key + "\n" + String.join(" ", rRefs) + "\n");
        }
        Path man = dir.resolve("AndroidManifest.xml");
        // Read on every run, cached or not.
        Matcher m = PACKAGE.matcher(Files.exists(man) ? Files.readString(man) : "");
        return new Aar(name, dir, m.find() ? m.group(1) : null, rRefs);
    }

    static void extractClasses(Path jar, Path classes, Set<String> rRefs) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skipped: folders, every module-info.class including versioned ones, the jar
                // manifest, and signature files one level under META-INF such as
                // META-INF/CERT.RSA.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.startsWith("META-INF/") && n.matches("[^/]+/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = classes.resolve(n).normalize();
                if (!out.startsWith(classes)) continue;
                // Reads only the current entry; the bytes are both scanned and written.
                byte[] bytes = zin.readAllBytes();
                if (n.endsWith(".class")) scanRRefs(bytes, rRefs);
                Files.createDirectories(out.getParent());
                // Replaces any file of the same path, whether from another jar or another AAR
                // unpacked in this run.
                Files.write(out, bytes);
            }
        }
    }

    /** Adds every package whose R$... class the class file's constant pool names. */
    static void scanRRefs(byte[] classFile, Set<String> rRefs) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(classFile))) {
            // A file without the class-file magic number adds nothing.
            if (in.readInt() != 0xCAFEBABE) return;
            // Skips the minor and major version, two 16-bit fields read as one int.
            in.readInt();
            // Pool entries are numbered 1 to count-1, hence the loop bounds.
            int count = in.readUnsignedShort();
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    // Only Utf8 entries hold names; readUTF reads the 16-bit length and modified
                    // UTF-8 that class files use, e.g. androidx/appcompat/R$styleable adds
                    // androidx.appcompat.
                    case 1 -> {
                        Matcher m = R_CLASS.matcher(in.readUTF());
                        if (m.matches()) rRefs.add(m.group(1).replace('/', '.'));
                    }
                    // Each case skips its entry's fixed size so the next tag is read at the right
                    // offset: 2 bytes here, 3 for a method handle, 4 below.
                    case 7, 8, 16, 19, 20 -> in.skipBytes(2);
                    case 15 -> in.skipBytes(3);
                    case 3, 4, 9, 10, 11, 12, 17, 18 -> in.skipBytes(4);
                    // Long and double take 8 bytes and two pool slots, so the index moves one
                    // extra.
                    case 5, 6 -> { in.skipBytes(8); i++; }
                    // After an unknown tag the offsets are unknown, so the scan stops and keeps
                    // what it found.
                    default -> { return; }
                }
            }
        } catch (IOException e) {
            // not a readable class file: nothing to add
        }
    }

    static Set<String> publicFrameworkAttrs(String framework) throws Exception {
        // stderr joins the same stream and the output is read to its end before waitFor, so aapt
        // cannot stall on a full pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new TreeSet<>();
        // Only android:attr spec lines with flags=0x40000000 are taken; this set is what
        // androidAttr counts as public.
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (InputStream in = p.getInputStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // A failed dump or an empty set stops the build: with no public attrs, filter F would
        // rename every android: attr.
        if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
        return attrs;
    }

    static void collectMacros(Path res) throws IOException {
        // Values are trimmed, e.g. a macro m whose body is " @string/x " stores @string/x.
        if (on('C')) forValues(res, (f, s) -> {
            Matcher m = MACRO_DEF.matcher(s);
            while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
        });
    }

    static void forValues(Path res, BiConsumer<Path, String> action) throws IOException {
        if (!Files.isDirectory(res)) return;
        // Depth 2 reaches exactly res/folder/file; only .xml files in folders whose name starts
        // with values are passed, sorted and read whole as UTF-8.
        try (Stream<Path> s = Files.walk(res, 2)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).sorted().toList()) action.accept(f, Files.readString(f));
        }
    }

    /** Copies res/ through the filters; returns whether anything was written. */
    static boolean copyRes(Path res, Path out) throws IOException {
        if (!Files.isDirectory(res)) return false;
        // any turns true at the first file written, so a tree with no files, or only dropped
        // folders, returns false.
        boolean any = false;
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.filter(Files::isDirectory).sorted().toList()) {
                String type = dir.getFileName().toString();
                Matcher v = API_QUALIFIER.matcher(type);
                // One A hit per dropped folder, not per file; e.g. drawable-v31 is dropped,
                // layout-v21 kept.
                if (v.find() && Integer.parseInt(v.group(1)) > 29 && on('A')) {
                    hit('A', 1);
                    continue;
                }
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.filter(Files::isRegularFile).sorted().toList()) {
                        Path dest = out.resolve(type).resolve(f.getFileName().toString());
                        Files.createDirectories(dest.getParent());
                        any = true;
                        // Non-XML files and everything in raw folders are copied byte for byte;
                        // other XML goes through filter, as values only in values folders, and
                        // readString throws on bytes that are not valid UTF-8.
                        if (!f.toString().endsWith(".xml") || type.startsWith("raw")) Files.copy(f, dest);
                        else Files.writeString(dest, filter(Files.readString(f), type.startsWith("values")));
                    }
                }
            }
        }
        return any;
    }

    static String filter(String s, boolean values) {
        // Values steps run in the order B, C, E/F, G, I, so G already sees F's android_X names.
        if (values) {
            // e.g. an id element named x becomes an item with type id and name x; closing tags
            // become closing item tags, and only opening tags count as hits.
            if (on('B')) s = ID_END.matcher(replace('B', ID_TAG, s, m -> "<item type=\"id\"")).replaceAll("</item>");
            // Definitions are removed here; their references are replaced at the end.
            if (on('C')) s = replace('C', MACRO_DEF, s, m -> "");
            // Each android: attr tag goes through androidAttr, which counts its own hits;
            // quoteReplacement keeps $ and backslash in the tag literal.
            if (on('E') || on('F')) s = ATTR_TAG.matcher(s).replaceAll(m -> Matcher.quoteReplacement(androidAttr(m)));
            if (on('G')) s = duplicateAttrs(s);
            // e.g. a dimen f holding 50% becomes an item with type dimen, name f and value 50%.
            s = replace('I', FRACTION_DIMEN, s, m -> "<item type=\"dimen\"" + m.group(1) + ">" + m.group(2) + "</item>");
        } else {
            // e.g. android:layout_below="@id/title" becomes "@+id/title"; each match counts as a
            // hit.
            s = replace('H', ID_REF, s, m -> "\"@+id/");
        }
        // Macro references are replaced in every filtered XML file, values or not; an unknown name
        // stays as written, and these replacements are not counted.
        return on('C') ? MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(MACROS.getOrDefault(m.group(1), m.group()))) : s;
    }

    /** Filters E and F on one <attr ... name="android:X" ...> tag. */
    static String androidAttr(MatchResult tag) {
        String t = tag.group();
        Matcher n = ANDROID_NAME.matcher(t);
        // find always succeeds, as ATTR_TAG matched only tags with such a name.
        n.find();
        // e.g. android:foo with format color, foo not public, becomes android_foo with no format,
        // and foo joins the compat attrs; E is then not applied.
        if (on('F') && !publicAttrs.contains(n.group(1))) {
            COMPAT_ATTRS.add(n.group(1));
            hit('F', 1);
            return FORMAT.matcher(n.replaceFirst("name=\"android_$1\"")).replaceAll("");
        }
        Matcher f = FORMAT.matcher(t);
        // A public attr, or any when F is off, only loses its format; a tag without format, or
        // with E off, comes back unchanged and uncounted.
        if (!on('E') || !f.find()) return t;
        hit('E', 1);
        return f.replaceAll("");
    }

    /** Filter G: records the attrs this values file defines; turns those defined before into references. */
    static String duplicateAttrs(String s) {
        // s in the lambda is the original text, so m.start() positions stay valid while the result
        // is built.
        return ATTR_ELEMENT.matcher(s).replaceAll(m -> {
            Matcher n = ATTR_NAME.matcher(m.group(1));
            String body = m.group(2) == null ? "" : m.group(2);
            // Kept as is: an attr without a plain word name, one with neither format nor enum or
            // flag children (a bare reference defines nothing), and the first definition of a
            // name, which add records; only a later definition falls through.
            if (!n.find() || !m.group(1).contains("format=") && !body.contains("<enum") && !body.contains("<flag")
                    || DEFINED_ATTRS.add(n.group(1))) return Matcher.quoteReplacement(m.group());
            hit('G', 1);
            // Inside a styleable when the last declare-styleable opening before the match comes
            // after the last closing; with neither found both are -1 and the attr counts as top
            // level.
            boolean inStyleable = s.lastIndexOf("<declare-styleable", m.start()) > s.lastIndexOf("</declare-styleable", m.start());
            // In a styleable the bare reference keeps its R.styleable entry; at top level the
            // repeated definition is removed.
            return inStyleable ? "<attr name=\"" + n.group(1) + "\"/>" : "";
        });
    }

    /** Replaces every match when filter `id` is on, counting the changed matches. */
    static String replace(char id, Pattern p, String s, Function<MatchResult, String> f) {
        if (!on(id)) return s;
        return p.matcher(s).replaceAll(m -> {
            String r = f.apply(m);
            // Only matches whose replacement differs count, so a rewrite yielding the same text is
            // no hit.
            if (!r.equals(m.group())) hit(id, 1);
            return Matcher.quoteReplacement(r);
        });
    }

    static boolean on(char id) { return !DISABLED.contains(id); }

    static void hit(char id, int n) { HITS.merge(id, n, Integer::sum); }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before parents, so each folder is empty when
            // deleted and p goes last; a missing p does nothing.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
