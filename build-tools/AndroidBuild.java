/*
 * Prepares a project's AARs and Android resources for a plain JVM build. main first refreshes the
 * AAR classes, then skips the resource work when the stamp file is newer than every input.
 * Otherwise it unpacks each main AAR's res/ and patches it with fixLibraryRes, builds the extra
 * framework package with buildAndroidExt, and copies the app resources with navigation renamed. It
 * then hands everything to one aapt package call. External aapt calls go through run, which logs
 * output and throws on a nonzero exit, and deleteTree clears each output directory before it is
 * refilled.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource/AAR step for a plain Maven build (run by exec-maven-plugin with `java AndroidBuild.java`).
 *
 * 1. every AAR in target/aar/main: classes.jar + libs/*.jar are extracted into target/classes (wiped first,
 *    on every build), res/ into target/aar/res/NAME/res with aapt-v1 fixes; classes of AARs only in
 *    target/aar/all (test scope) are extracted into target/test-classes.
 * 2. builds target/aapt/android-ext.apk: package "android" that declares the public framework resources
 *    of android-all (API 35) missing from framework-res.apk (API 29), at their real IDs (lStar, system_* colors...).
 * 3. copies src/main/res (navigation/ -> xml/, aapt v1 knows no "navigation" type) and runs aapt v1:
 *    R.java for the app package and every library package that has resources, plus target/aapt/resources.ap_
 *    (with src/main/assets, where Robolectric reads the app's assets).
 */
public class AndroidBuild {
    static Path base, target;

    public static void main(String[] a) throws Exception {
        // Arguments in order: project base, target directory, android-all jar, framework-res.apk,
        // minSdk, targetSdk; fewer than six throws ArrayIndexOutOfBoundsException.
        base = Paths.get(a[0]).toAbsolutePath();
        target = Paths.get(a[1]).toAbsolutePath();
        Path androidAll = Paths.get(a[2]);
        Path frameworkRes = Paths.get(a[3]);
        String minSdk = a[4], targetSdk = a[5];
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path aapt = target.resolve("aapt");
        Path apk = aapt.resolve("resources.ap_");
        Path rDir = target.resolve("generated-sources/r");

        List<Path> mainAars = list(target.resolve("aar/main"), ".aar");
        List<Path> allAars = list(target.resolve("aar/all"), ".aar");
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // AARs in aar/all whose file name has no match in aar/main; they are used only for the
        // count in the final log line.
        List<Path> testAars = allAars.stream().filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        // AAR classes: target/classes is wiped and refilled on every build. kapt must see the AAR classes
        // there, but must not see the previous build's app classes (Hilt would find its own
        // processedrootsentinel/aggregated classes and skip generating DaggerApp_HiltComponents_SingletonC).
        long tc = System.currentTimeMillis();
        deleteTree(target.resolve("classes"));
        for (Path aar : allAars) {
            // AARs are matched by file name, so one present in both folders goes to classes; since
            // unjar replaces existing files, a later AAR in sorted order overwrites same-named
            // classes from an earlier one.
            Path dest = mainNames.contains(aar.getFileName().toString()) ? target.resolve("classes") : target.resolve("test-classes");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Only classes.jar and jars under libs/ are unpacked; resources, manifests and
                    // other entries are ignored here.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unjar(z.getInputStream(e), dest);
                }
            }
        }
        System.out.println("[AndroidBuild] AAR classes extracted in " + (System.currentTimeMillis() - tc) + " ms");

        // up-to-date check
        List<Path> inputs = new ArrayList<>(allAars);
        // The script itself and pom.xml count as inputs, so editing either forces the resource
        // step to rerun.
        inputs.add(manifest); inputs.add(base.resolve("pom.xml"));
        inputs.add(base.resolve("build-tools/AndroidBuild.java"));
        // Files.walk also yields directories, whose times change when a file is added or removed,
        // so a deletion is noticed even though no remaining file changed.
        if (Files.isDirectory(appRes)) try (Stream<Path> s = Files.walk(appRes)) { s.forEach(inputs::add); }
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) try (Stream<Path> s = Files.walk(appAssets)) { s.forEach(inputs::add); }
        long newest = 0;
        for (Path p : inputs) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
        Path stamp = aapt.resolve("stamp");
        // The stamp is written only after aapt succeeds, so a failed run leaves it older and the
        // next build redoes the work; a missing resources.ap_ also forces a rerun.
        if (Files.exists(stamp) && Files.exists(apk) && Files.getLastModifiedTime(stamp).toMillis() >= newest) {
            System.out.println("[AndroidBuild] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();

        // 1. AARs
        Path resRoot = target.resolve("aar/res");
        // Wiped first because the Files.copy below has no REPLACE_EXISTING and would throw
        // FileAlreadyExistsException on a second run.
        deleteTree(resRoot);
        List<String> resArgs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path aar : mainAars) {
            // Strips only a trailing .aar, so core.aar unpacks under aar/res/core/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path libRes = resRoot.resolve(name).resolve("res");
            String pkg = null;
            boolean hasR = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/")) {
                        // Drops the leading "res/", so res/values/values.xml lands at
                        // NAME/res/values/values.xml.
                        Path out = libRes.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package="..." found in the manifest text; an AAR without
                        // one adds no R class.
                        String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt marks a library without resources; a size of -1 (unknown
                        // to the zip) counts as having some.
                        hasR = e.getSize() != 0;
                    }
                }
            }
            // -S flags follow the sorted AAR order; an AAR without res/ adds none and is not
            // patched.
            if (Files.isDirectory(libRes)) { fixLibraryRes(libRes); resArgs.add("-S"); resArgs.add(libRes.toString()); }
            // Keeps first-seen order without duplicates, since two AARs can share a package.
            if (hasR && pkg != null && !packages.contains(pkg)) packages.add(pkg);
        }

        // 2. android-ext.apk
        Files.createDirectories(aapt);
        Path ext = buildAndroidExt(aapt, androidAll, frameworkRes);

        // 3. app res + aapt
        Path appResCopy = aapt.resolve("app-res");
        // Rebuilt from scratch so files removed from src/main/res do not linger in the copy.
        deleteTree(appResCopy);
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = appRes.relativize(p);
                    // Only the first path element is the type directory; a file lying directly in
                    // res/ gets an empty dir and keeps its path.
                    String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                    // The qualifier is kept: navigation-land/main.xml becomes xml-land/main.xml.
                    if (dir.equals("navigation") || dir.startsWith("navigation-"))
                        rel = Paths.get("xml" + dir.substring("navigation".length())).resolve(rel.subpath(1, rel.getNameCount()));
                    Path out = appResCopy.resolve(rel);
                    Files.createDirectories(out.getParent());
                    if (p.toString().endsWith(".xml")) {
                        // Every copied XML file has the @navigation/ prefix rewritten to match the
                        // renamed type, wherever it appears in the text.
                        String x = Files.readString(p).replace("@navigation/", "@xml/");
                        Files.writeString(out, x);
                    } else Files.copy(p, out);
                }
            }
        }
        // Cleared so R.java files for packages that no longer have resources disappear.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(aapt.resolve("assets"));
        // -m writes R.java into package subdirectories under -J; the two -I files together let
        // resources reference android: names from either; --auto-add-overlay lets later -S
        // directories add resources the first lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
                "-M", manifest.toString(),
                "-I", frameworkRes.toString(), "-I", ext.toString(),
                "-J", rDir.toString(), "-F", apk.toString()));
        // The app copy is the first -S, ahead of the library dirs; aapt v1 lets the leftmost match
        // win, so app resources override library ones of the same name.
        if (Files.isDirectory(appResCopy)) { cmd.add("-S"); cmd.add(appResCopy.toString()); }
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        cmd.addAll(resArgs);
        // Colon-joined, e.g. "a.b:c.d"; aapt writes an R.java for each package with the app's IDs.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        run(cmd, aapt.resolve("aapt.log"));
        Files.copy(manifest, aapt.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        // The stamp gets the current time, which the next run compares with the newest input.
        Files.writeString(stamp, "");
        // The +1 counts the app's own package.
        System.out.println("[AndroidBuild] " + mainAars.size() + " AARs (+" + testAars.size() + " test), R for "
                + (packages.size() + 1) + " packages, " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** aapt-v1 incompatibilities found in AndroidX / Material AAR resources (all produced for aapt2). */
    static void fixLibraryRes(Path res) throws IOException {
        List<Path> xmls;
        // Gathered once for both passes below: the first collects macros from values* files, the
        // second rewrites every file.
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // All values dirs feed one map, so a reference can resolve to a macro defined in another
        // file; a repeated name keeps the last one read.
        for (Path p : xmls) if (p.getParent().getFileName().toString().startsWith("values")) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        Pattern attrName = Pattern.compile("<attr\\s[^>]*name=\"([^\"]+)\"[^>]*/>");
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            // <macro> (aapt2 only): inline the value of every @macro/ reference
            s = macro.matcher(s).replaceAll("");
            // Definitions are deleted from the file before its references are replaced.
            s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s).replaceAll(m -> {
                String v = "@macro/" + m.group(1);
                // Follows chains up to 20 steps: with a -> @macro/b and b -> 12dp, @macro/a
                // becomes 12dp; an undefined name keeps the text @macro/name, and a cycle stops
                // after 20 lookups.
                for (int i = 0; i < 20 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), v);
                // quoteReplacement keeps a $ or \ in a value from being read as a group reference.
                return Matcher.quoteReplacement(v);
            });
            // Only files in values* directories get these rewrites; e.g. <dimen
            // name="w">30%</dimen> becomes <item name="w" type="dimen">30%</item>, while dimens
            // without % stay as they are.
            if (values) {
                // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // <dimen>30%</dimen> (aapt2 only) -> <item type="dimen">
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // format= on android: attrs inside styleables, and repeated attrs in one styleable
                s = s.replaceAll("<attr(\\s[^>]*?)\\sformat=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")", "<attr$1$2");
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // Within each styleable, an attr whose name already appeared is dropped and the
                // first kept; the check runs line by line and matches only self-closing <attr
                // .../>, so each duplicate must sit on its own line.
                s = styleable.matcher(s).replaceAll(m -> {
                    Set<String> seen = new HashSet<>();
                    StringBuilder b = new StringBuilder();
                    for (String line : m.group(0).split("\n", -1)) {
                        Matcher am = attrName.matcher(line);
                        if (am.find() && !seen.add(am.group(1))) continue;
                        b.append(line).append('\n');
                    }
                    // Removes the newline appended after the last line, so the block ends as it
                    // did before.
                    return Matcher.quoteReplacement(b.substring(0, b.length() - 1));
                });
            } else {
                // aapt2 accepts @id/x for ids declared nowhere else; aapt v1 needs @+id/x
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Unchanged files are not rewritten, so their modification times stay.
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    /** Resources that API 30-35 added to the public framework, declared in a package "android" at their real IDs. */
    static Path buildAndroidExt(Path aapt, Path androidAll, Path frameworkRes) throws Exception {
        Path dir = aapt.resolve("android-ext");
        Path apk = aapt.resolve("android-ext.apk");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Path dump = aapt.resolve("framework-res.dump");
        // The dump lists every resource framework-res.apk already has; those are skipped below so
        // only missing ones are declared.
        run(List.of("aapt", "dump", "resources", frameworkRes.toString()), dump);
        Set<String> known = new HashSet<>();
        // Each "spec resource 0x... android:type/name:" line yields a key such as "attr/name".
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/\\S+):").matcher(Files.readString(dump));
        while (m.find()) known.add(m.group(1));
        StringBuilder vals = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Parent loader null, so android.R classes come only from the android-all jar, not from
        // this script's classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "integer", "bool", "string", "drawable", "id")) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                // the type byte used by this R class's ordinary entries (flagged/staged APIs use other ones)
                Map<Integer, Integer> typeBytes = new HashMap<>();
                // IDs are laid out 0xPPTTEEEE; bits 16-23 hold the type byte, counted here over
                // every static int field.
                for (Field f : c.getDeclaredFields())
                    if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()))
                        typeBytes.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
                // The most frequent type byte is taken as the ordinary one; e.g. if most attr
                // fields are 0x0101xxxx, typeByte is 0x01.
                int typeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    String name = f.getName();
                    if (known.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    // Skips fields with another type byte or with a package byte other than 0x01.
                    if (((id >>> 16) & 0xff) != typeByte || (id >>> 24) != 0x01) continue;
                    switch (type) {
                        case "attr": vals.append("  <attr name=\"").append(name).append("\"/>\n"); break;
                        // Placeholder values: only names and IDs matter, so colors and drawables
                        // are transparent, numbers zero, bools false and strings empty.
                        case "color": case "drawable": vals.append("  <").append(type).append(" name=\"").append(name).append("\">#00000000</").append(type).append(">\n"); break;
                        case "dimen": vals.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "integer": vals.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                        case "bool": vals.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                        case "string": vals.append("  <string name=\"").append(name).append("\">\"\"</string>\n"); break;
                        case "id": vals.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                    }
                    // public.xml pins each name to its android-all ID, written as eight hex
                    // digits.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                }
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), vals + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x lets aapt build a non-application package, so the 0x01 IDs from public.xml are kept
        // instead of 0x7f ones.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), aapt.resolve("android-ext.log"));
        return apk;
    }

    static void run(List<String> cmd, Path log) throws Exception {
        // stderr is merged into the log, which each call overwrites; waitFor has no timeout.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        int rc = p.waitFor();
        if (rc != 0) {
            // On failure the log is echoed without "ResourceType W" warning lines, and the message
            // names the first two command words, e.g. "aapt package".
            String out = Files.readAllLines(log).stream()
                    .filter(l -> !l.contains("ResourceType W")).collect(Collectors.joining("\n"));
            throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed (" + rc + "), see " + log + "\n" + out);
        }
    }

    static void unjar(InputStream jar, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Directory entries are skipped because parents are created per file; names
                // containing ".." are skipped, so no entry resolves above dest.
                if (e.isDirectory() || e.getName().contains("..")) continue;
                Path out = dest.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes; REPLACE_EXISTING lets later jars
                // overwrite files from earlier ones.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir, String ext) throws IOException {
        // A missing folder gives an empty list; results are sorted, so AARs are processed and
        // passed to aapt in name order.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(ext)).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parents, so each directory is empty when it is
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
