import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (antrun, generate-sources) with the JDK's single-file launcher:
 *   java build/AndroidPrep.java key=value ...
 *
 * 1. unpacks every AAR named in the class-path files written by maven-dependency-plugin:build-classpath
 *    (main AARs, test AARs) into work/<group>_<artifact>-<version>/;
 * 2. merges their classes.jar and libs/*.jar into the main (or test) output directory, which Maven
 *    already puts on the compile and test class paths;
 * 3. copies the AARs' res/ with the fixes the Debian aapt (v1, Android 10) needs for current AARs
 *    (material macros, aapt2-only syntax, attributes newer than the -I framework);
 * 4. runs aapt: resource APK (binary resources for Robolectric), the app's R.java and R.txt;
 * 5. writes each library's R.java from its own R.txt, with the ids of the app's R.txt, and the R of
 *    each of the app's own packages (build/r-packages.txt) with the symbols the sources ask for;
 * 6. writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
    /** bump when fixRes changes: the fixed res/ copies under target/aar are cached per version */
    static final int FIX_VERSION = 1;
    static final Map<String, String> A = new HashMap<>();

    static String arg(String k) {
        String v = A.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    static void log(String s) { System.out.println("[android-prep] " + s); }

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); A.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path repo = Paths.get(arg("repo"));
        Path work = Paths.get(arg("work"));
        int maxApi = Integer.parseInt(A.getOrDefault("maxApi", "29"));

        List<Path> mainAars = readList(Paths.get(arg("mainAars")));
        List<Path> testAars = readList(Paths.get(arg("testAars")));
        List<Path> mainDirs = new ArrayList<>(), testDirs = new ArrayList<>();
        for (Path aar : mainAars) mainDirs.add(unpack(aar, repo, work));
        for (Path aar : testAars) testDirs.add(unpack(aar, repo, work));

        Path classes = Paths.get(arg("classes")), testClasses = Paths.get(arg("testClasses"));
        int n = 0;
        for (Path d : mainDirs) n += mergeJars(d, classes);
        for (Path d : testDirs) n += mergeJars(d, testClasses);
        log(mainAars.size() + " main + " + testAars.size() + " test AARs, " + n + " jars merged into the output directories");

        // ---- resources
        Map<String, String> macros = new HashMap<>();
        for (Path d : mainDirs) collectMacros(d.resolve("res"), macros);
        List<String> resArgs = new ArrayList<>();
        Map<String, Path> rTxtByPackage = new LinkedHashMap<>();
        for (Path d : mainDirs) {
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            if (Files.isDirectory(d.resolve("res"))) {
                Path fixed = d.resolve("res-fixed-api" + maxApi + "-v" + FIX_VERSION);
                if (!Files.exists(fixed.resolve(".done"))) {
                    deleteTree(fixed);
                    fixRes(d.resolve("res"), fixed, macros, maxApi);
                    Files.createDirectories(fixed);
                    Files.writeString(fixed.resolve(".done"), "");
                }
                resArgs.add("-S"); resArgs.add(fixed.toString());
            }
            Path rtxt = d.resolve("R.txt");
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                rTxtByPackage.merge(pkg, rtxt, (a, b) -> a); // first one wins
            }
        }

        Path manifest = Paths.get(arg("manifest"));
        String appPackage = A.getOrDefault("package", manifestPackage(manifest));
        Path gen = Paths.get(arg("rOut"));
        Path apk = Paths.get(arg("apk"));
        Path symbols = work.resolve("app-symbols");
        deleteTree(gen); deleteTree(symbols);
        Files.createDirectories(gen); Files.createDirectories(symbols); Files.createDirectories(apk.getParent());
        Path assets = Paths.get(arg("assets"));
        if (!Files.isDirectory(assets)) { assets = work.resolve("no-assets"); Files.createDirectories(assets); } // never write into src/

        List<String> cmd = new ArrayList<>(List.of(A.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(),
                "-I", arg("framework"),
                "-A", assets.toString(),
                "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(),
                "-F", apk.toString()));
        Path appRes = Paths.get(arg("res"));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); } // the app's res/ comes first: it wins
        cmd.addAll(resArgs);
        if (!Files.isRegularFile(Paths.get(arg("framework"))))
            throw new IllegalStateException("no " + arg("framework") + ": apt-get install -y aapt android-framework-res");
        long t1 = System.currentTimeMillis();
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.out.println(out);
            throw new RuntimeException("aapt failed (" + rc + "): " + String.join(" ", cmd));
        }
        log("aapt: " + (System.currentTimeMillis() - t1) + " ms, " + (resArgs.size() / 2) + " library res dirs, -I " + arg("framework"));

        // ---- library R classes: the library's own symbols (its R.txt), the app's final ids
        Map<String, String> appIds = readRTxt(symbols.resolve("R.txt"));
        int libs = 0;
        Set<String> missing = new TreeSet<>();
        for (Map.Entry<String, Path> e : rTxtByPackage.entrySet()) {
            if (e.getKey().equals(appPackage)) continue;
            writeLibraryR(e.getKey(), e.getValue(), appIds, gen, missing);
            libs++;
        }
        int own = writeAppPackageRs(appIds, gen);
        log("R: " + appPackage + " (aapt) + " + libs + " library packages + " + own + " app packages");
        if (!missing.isEmpty()) {
            // resources a library declares but that were not linked (e.g. only in a -vNN folder left out): id 0
            Path report = work.resolve("unlinked-symbols.txt");
            Files.write(report, missing);
            log(missing.size() + " library symbols not linked, set to 0 (list: " + report + ")");
        }

        // ---- Robolectric's view of the build (binary resources)
        Path tc = Paths.get(arg("testConfig"));
        Files.createDirectories(tc.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(tc)) { props.store(w, "written by build/AndroidPrep.java"); }
        log("done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** The app's code asks for R in several of its own packages (once separate modules): each gets the
     *  symbols the sources name as R.type.name (any R-suffixed class), with the app's final ids. */
    static int writeAppPackageRs(Map<String, String> appIds, Path gen) throws IOException {
        Path list = Paths.get(A.getOrDefault("appRPackages", "build/r-packages.txt"));
        if (!Files.exists(list)) return 0;
        Pattern ref = Pattern.compile("R\\s*\\.\\s*(\\w+)\\s*\\.\\s*(\\w+)");
        Set<String> wanted = new TreeSet<>();
        for (String root : A.getOrDefault("appSrc", "").split(",")) {
            if (root.isEmpty() || !Files.isDirectory(Paths.get(root))) continue;
            try (Stream<Path> s = Files.walk(Paths.get(root))) {
                for (Path f : s.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java")).collect(Collectors.toList())) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) if (appIds.containsKey(m.group(1) + " " + m.group(2))) wanted.add(m.group(1) + " " + m.group(2));
                }
            }
        }
        Map<String, List<String>> byType = new TreeMap<>();
        for (String k : wanted) {
            String[] tn = k.split(" ");
            String v = appIds.get(k);
            String decl = v.startsWith("int[] ") ? "public static final int[] " + tn[1] + " = " + v.substring(6) + ";"
                    : "public static final int " + tn[1] + " = " + v.substring(4) + ";";
            byType.computeIfAbsent(tn[0], x -> new ArrayList<>()).add(decl);
        }
        int n = 0;
        for (String pkg : Files.readAllLines(list)) {
            pkg = pkg.trim();
            if (pkg.isEmpty() || pkg.startsWith("#")) continue;
            StringBuilder sb = new StringBuilder("/* written by build/AndroidPrep.java: the app's resources that the sources name */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, List<String>> e : byType.entrySet()) {
                sb.append("    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
                for (String d : e.getValue()) sb.append("        ").append(d).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', File.separatorChar)).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
            n++;
        }
        return n;
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** work/<group>_<artifactId>-<version>/, unpacked once (again if the AAR is newer). */
    static Path unpack(Path aar, Path repo, Path work) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path rel = repo.toAbsolutePath().normalize().relativize(aar.toAbsolutePath().normalize());
        if (!rel.startsWith("..") && rel.getNameCount() > 3) {
            name = rel.subpath(0, rel.getNameCount() - 3).toString().replace(File.separatorChar, '.') + "_" + name;
        }
        Path dir = work.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
        deleteTree(dir);
        unzip(aar, dir, null);
        Files.writeString(stamp, aar.toString());
        return dir;
    }

    static int mergeJars(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        // the stamp lives in the output directory, so a cleaned target/classes is filled again
        Path stamp = into.resolve("META-INF/aar-merged").resolve(aarDir.getFileName().toString());
        Path unpacked = aarDir.resolve(".unpacked");
        if (Files.exists(stamp) && (!Files.exists(unpacked)
                || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(unpacked)) >= 0)) return 0;
        for (Path j : jars) unzip(j, into, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module") || e.startsWith("META-INF/services/"));
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, "");
        return jars.size();
    }

    interface NameFilter { boolean accept(String entry); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
                if (filter != null && !filter.accept(n)) continue;
                Path t = root.resolve(n).normalize();
                if (!t.startsWith(root)) throw new IOException("bad entry " + n + " in " + zip);
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- resource fixes for aapt v1
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_DEF_LINE = Pattern.compile("[ \\t]*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String x = Files.readString(f);
                if (!x.contains("<macro")) continue;
                Matcher m = MACRO_DEF.matcher(x);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void fixRes(Path res, Path out, Map<String, String> macros, int maxApi) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                Matcher v = VERSION_QUALIFIER.matcher(dir);
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue; // needs a newer framework than -I
                Path t = out.resolve(rel.toString());
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                boolean values = dir.startsWith("values");
                if (x.contains("macro")) {
                    x = MACRO_DEF_LINE.matcher(x).replaceAll("");
                    for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                        x = MACRO_REF.matcher(x).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                    }
                }
                if (values) {
                    // aapt2 syntax that aapt v1 rejects
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                    x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                    if (maxApi < 31) {
                        // androidx.core declares android:lStar (API 31) in a styleable its code reads through
                        // R.styleable.ColorStateListItem_android_lStar: keep that field, as a local attribute
                        x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                    }
                } else {
                    // aapt v1 wants ids defined before use: "@+id/x" defines x wherever it comes first
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(t, x);
            }
        }
    }

    // ---------------------------------------------------------------- R classes from R.txt
    /** "type name" -> "int value" or "int[] { ... }" */
    static Map<String, String> readRTxt(Path f) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(f)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> appIds, Path gen, Set<String> missing) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            String type = p[1], name = p[2];
            if (!seen.add(type + " " + name)) continue;
            String app = appIds.get(type + " " + name);
            String decl;
            if (p[0].equals("int[]")) {
                String arr = app != null && app.startsWith("int[] ") ? app.substring(6) : null;
                if (arr == null) { missing.add(type + " " + name); arr = "{ }"; }
                decl = "public static final int[] " + name + " = " + arr + ";";
            } else {
                String val = app != null && app.startsWith("int ") ? app.substring(4) : null;
                if (val == null) { missing.add(type + " " + name); val = "0"; }
                decl = "public static final int " + name + " = " + val + ";";
            }
            byType.computeIfAbsent(type, k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("/* written by build/AndroidPrep.java from " + rtxt.getParent().getFileName() + "/R.txt */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
            for (String d : e.getValue()) sb.append("        ").append(d).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', File.separatorChar)).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
