// Build step of the Maven build (run by maven-antrun-plugin with the JDK's source launcher):
// unpacks the AAR dependencies (classes into the class paths, res into target/aar-res),
// packages all resources with Debian's aapt into target/resources.ap_, writes the app's R
// and each library's R from its R.txt, and tells Robolectric where the resources are.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * main does the whole step in one pass from args[0], the project directory, and args[1], the app
 * package. It extracts each AAR and collects its res folder, its activities and its R.txt, then
 * merges the manifest and runs aapt. It then reuses aapt's symbol table to write each library's R.
 * keepRes and rewrite decide which library resources aapt sees and in what form.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // A missing argument throws ArrayIndexOutOfBoundsException before anything is written.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String appPackage = args[1];
        Path mainAars = target.resolve("aars/main"), allAars = target.resolve("aars/all");
        // AARs named in aars/main send their classes to target/classes, all others to
        // test-classes; without that folder every AAR goes to test-classes.
        Set<String> mainNames = new HashSet<>();
        if (Files.isDirectory(mainAars)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(mainAars, "*.aar")) {
            for (Path p : ds) mainNames.add(p.getFileName().toString());
        }
        List<Path> aars = new ArrayList<>();
        // Unlike aars/main, aars/all must exist, or this throws NoSuchFileException.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(allAars, "*.aar")) { for (Path p : ds) aars.add(p); }
        // Sorting fixes the order of the -S overlays and of unjar, whose REPLACE_EXISTING lets a
        // later AAR's class file win on a clash.
        Collections.sort(aars);
        List<String> resDirs = new ArrayList<>(), manifestParts = new ArrayList<>();
        // Keyed by library package, so two AARs with one package leave only the later one's R.txt.
        Map<String, Path> libRtxt = new TreeMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path classesOut = target.resolve(mainNames.contains(aar.getFileName().toString()) ? "classes" : "test-classes");
            Path resOut = target.resolve("aar-res").resolve(name);
            String manifest = null;
            byte[] rtxt = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Both classes.jar and any jar under libs/ are unpacked into the same class
                    // folder.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classesOut);
                    } else if (n.startsWith("res/") && keepRes(n)) {
                        Path out = resOut.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        rtxt = zip.getInputStream(e).readAllBytes();
                    }
                }
            }
            // Only AARs that kept at least one res entry add an overlay folder.
            if (Files.isDirectory(resOut.resolve("res"))) resDirs.add(resOut.resolve("res").toString());
            // An AAR without a manifest still adds its resources, but no R and no activities.
            if (manifest == null) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // The package comes from the first package="..." in the manifest; an empty or missing
            // R.txt gets no library R.
            if (pm.find() && rtxt != null && rtxt.length > 0) {
                Path r = target.resolve("aar-rtxt").resolve(pm.group(1) + ".txt");
                Files.createDirectories(r.getParent());
                Files.write(r, rtxt);
                libRtxt.put(pm.group(1), r);
            }
            // Matches a self-closing activity or one with a body up to its first closing tag, so a
            // library's activities are copied whole.
            Matcher am = Pattern.compile("(?s)<activity\\b[^>]*?/>|<activity\\b[^>]*[^/]>.*?</activity>").matcher(manifest);
            while (am.find()) manifestParts.add(am.group().replace("${applicationId}", appPackage));
        }
        // Merged manifest: the app's, with the libraries' activities.
        String appManifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        // The app manifest must contain </application>, or lastIndexOf gives -1 and substring
        // throws.
        int end = appManifest.lastIndexOf("</application>");
        String merged = appManifest.substring(0, end) + String.join("\n", manifestParts) + "\n" + appManifest.substring(end);
        // Copied activity elements can carry tools: attributes, so the prefix is declared on the
        // root if the app manifest lacks it.
        if (!merged.contains("xmlns:tools")) merged = merged.replaceFirst("<manifest ", "<manifest xmlns:tools=\"http://schemas.android.com/tools\" ");
        Path mergedManifest = target.resolve("merged/AndroidManifest.xml");
        Files.createDirectories(mergedManifest.getParent());
        Files.writeString(mergedManifest, merged);
        // aapt: the app's resources first, the libraries' as overlays.
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_"), symbols = target.resolve("rtxt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // With several -S folders aapt takes the first match, so the app's res wins over any
        // library's; --auto-add-overlay lets overlays add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", mergedManifest.toString(), "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build; inheritIO has already shown aapt's messages.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> values = new HashMap<>();
        // A line such as "int id title 0x7f080001" becomes key "id title" with value "0x7f080001";
        // the limit of 4 keeps an int[] brace list whole.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Path> lib : libRtxt.entrySet()) {
            // The app's own R was already written by aapt through -J.
            if (!lib.getKey().equals(appPackage)) writeLibraryR(gen, lib.getKey(), lib.getValue(), values);
        }
        // This file, on the test class path, is where Robolectric looks for the resource APK,
        // manifest and package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + mergedManifest
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static boolean keepRes(String name) {
        // For "res/values-v31/values.xml" dir is "values-v31" and 31 > 29 drops it; "values-v21"
        // and "drawable" are kept.
        String dir = name.split("/")[1];
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    /** Rewrites what Debian's aapt (aapt1, API 29) does not read in library resources. */
    static String rewrite(String xml) {
        // <id name="x"/> becomes <item type="id" name="x"/>, and lStar declarations and uses are
        // removed.
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    }

    static void unjar(InputStream in, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds first, so only META-INF entries are skipped, except .kotlin_module
                // files and anything under META-INF/services/.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                Path p = out.resolve(n);
                Files.createDirectories(p.getParent());
                // Copies just the current entry; a path already there from an earlier jar is
                // overwritten.
                Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A library's R with the names of its own R.txt and the values that aapt gave the app. */
    static void writeLibraryR(Path gen, String pkg, Path rtxt, Map<String, String> values) throws IOException {
        // TreeMap groups fields by resource type, with the nested classes in name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = values.get(f[1] + " " + f[2]);
            // A styleable index like Foo_android_text is retried as Foo_text when aapt's table has
            // no exact match.
            if (value == null && f[1].equals("styleable") && f[0].equals("int")) value = values.get("styleable " + f[2].replace("_android_", "_"));
            // Names aapt never assigned still compile, as 0 or an empty array.
            if (value == null) value = f[0].equals("int[]") ? "{ }" : "0";
            // Fields are static but not final, unlike aapt's own R.
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(f[0]).append(' ')
                    .append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        // Written under generated-sources/r beside the app's R, in the folder of the library's
        // package.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.append("}\n"));
    }
}
