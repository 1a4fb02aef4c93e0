/*
 * Turns the AARs and the app's own res into a compiled resource package whose ids match the
 * hand-kept R.java, as one fixed sequence run from main. Every step reads and writes under the
 * static roots base and target, so main must set them before anything else runs. The AAR
 * name-to-folder map from unpackAars feeds both the library res copies and the library R classes.
 * Ids start in R.java numbering, are moved to aapt's numbering in public.xml, and are moved back
 * in the built package and in R.txt, so every step after runAapt sees R.java numbering again.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources; see "How the build works" in the README):
 * unpacks the AARs copied to target/aars, puts their classes into target/classes, compiles the app's
 * res with the libraries' res through Debian's aapt into target/resources.ap_, pins the ids of the
 * first commit's R.java through a generated public.xml (attr and anim swapped for aapt 1 and swapped
 * back afterwards), writes R classes for the library packages and Robolectric's test_config.properties.
 */
public class Tool {
    /**
     * No library R class is written for an AAR whose manifest declares this package, and the test
     * config names it as the custom package.
     */
    static final String APP_PACKAGE = "com.telvovan.henle";
    /**
     * Given to aapt with -I as the framework package the app res are linked against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * base is the project folder (first argument) and target the build output folder (second);
     * both are made absolute and are set only by main.
     */
    static Path base, target;

    /**
     * The order matters: aapt needs the prepared app and library res, and the R classes and the
     * styleable check need the ids read back from aapt's R.txt.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Map<String, Path> aars = unpackAars();
        Path appRes = prepareAppRes();
        List<Path> libRes = prepareLibraryRes(aars);
        Path rTxt = runAapt(appRes, libRes);
        Map<String, String> finalIds = readRTxt(rTxt);
        writeLibraryRClasses(aars, finalIds);
        checkStyleables(finalIds);
        writeTestConfig();
    }

    // ---------------------------------------------------------------- AARs

    static Map<String, Path> unpackAars() throws IOException {
        // TreeMap keeps the AARs in name order, which later fixes the order of the -S folders
        // given to aapt.
        Map<String, Path> out = new TreeMap<>();
        Path classes = Files.createDirectories(target.resolve("classes"));
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                // The key is the file name without ".aar", e.g. "library-0.4.3.aar" gives
                // "library-0.4.3", the same form JETIFY lists.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = target.resolve("aar").resolve(name);
                // While this marker exists the AAR is neither unzipped nor copied again and its
                // folder from an earlier run is reused; cleaning target/classes removes the
                // markers and forces a fresh unpack.
                Path done = classes.resolve("META-INF/aars/" + name); // marks classes unpacked into this build
                if (!Files.exists(done)) {
                    unzip(aar, dir);
                    List<Path> jars = new ArrayList<>();
                    // classes.jar and every jar under libs go into the same classes folder, so a
                    // later jar overwrites a same-named class from an earlier one.
                    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                    if (Files.isDirectory(dir.resolve("libs")))
                        try (Stream<Path> l = Files.list(dir.resolve("libs"))) {
                            l.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                        }
                    for (Path jar : jars) unzipClasses(jar, classes, JETIFY.contains(name));
                    Files.createDirectories(done.getParent());
                    // Written only after all jars are copied, so a failure part way leaves no
                    // marker and the next run unpacks again.
                    Files.writeString(done, "");
                }
                // Added whether or not it was unpacked in this run, so later steps see every AAR
                // in target/aars.
                out.put(name, dir);
            }
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entry names are resolved and normalized against dir; an entry whose path ends up
                // outside dir is skipped.
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // REPLACE_EXISTING lets a rerun unzip over files left by an earlier one.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** AARs built on the old support library: their class files get the androidx names (as jetifier does). */
    static final Set<String> JETIFY = Set.of("expandablerecyclerview-2.1.1", "library-0.4.3");
    /**
     * Prefix pairs applied in order to each UTF8 constant; as plain substring replacements they
     * also reach descriptors and nested classes, e.g.
     * "Landroid/support/v7/widget/RecyclerView$ViewHolder;" becomes
     * "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;".
     */
    static final String[][] ANDROIDX = {
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"},
            {"android/support/annotation/", "androidx/annotation/"}};

    static void unzipClasses(Path jar, Path classes, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Skipping META-INF keeps jar manifests and signature files out of the classes
                // folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path p = classes.resolve(e.getName()).normalize();
                if (!p.startsWith(classes)) continue;
                Files.createDirectories(p.getParent());
                // Only .class files of a jetified jar are rewritten; its other files are copied
                // byte for byte.
                if (jetify && e.getName().endsWith(".class")) Files.write(p, jetify(in.readAllBytes()));
                else Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the UTF8 constants of a class file that name support-library classes. */
    static byte[] jetify(byte[] in) throws IOException {
        DataInputStream data = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The first int is the magic number and the second the minor and major version; both pass
        // through unchanged.
        out.writeInt(data.readInt());
        out.writeInt(data.readInt());
        // The pool count is one more than the number of slots because slot 0 is unused, which is
        // why the loop starts at 1.
        int count = data.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = data.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the class file's own form, a two-byte length plus
                    // modified UTF-8, so a longer replacement gets a correct new length prefix.
                    String text = data.readUTF();
                    for (String[] m : ANDROIDX) text = text.replace(m[0], m[1]);
                    out.writeUTF(text);
                    break;
                // Long and double constants take two pool slots, so i advances once more to stay
                // in step with count.
                case 5: case 6: out.writeLong(data.readLong()); i++; break;
                // These tags carry either two two-byte indexes or a four-byte value, copied as one
                // int.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(data.readInt()); break;
                // A method handle is a one-byte kind followed by a two-byte reference index.
                case 15: out.writeByte(data.readUnsignedByte()); out.writeShort(data.readUnsignedShort()); break;
                default: out.writeShort(data.readUnsignedShort()); // 7, 8, 16, 19, 20
            }
        }
        // The rest of the class refers to constants only by index, and the pool keeps the same
        // number of slots, so it is copied unchanged and its indexes stay valid.
        data.transferTo(out);
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- res

    /** Library res, with the mechanical fixes aapt 1 needs (README, "How the build works"). */
    static List<Path> prepareLibraryRes(Map<String, Path> aars) throws IOException {
        List<Path> out = new ArrayList<>();
        for (Map.Entry<String, Path> aar : aars.entrySet()) {
            Path res = aar.getValue().resolve("res");
            // AARs without res, or whose res holds no regular files, give no -S folder.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path copy = target.resolve("libres").resolve(aar.getKey());
            // The copy is rebuilt from scratch each run, so Files.copy below never meets an
            // existing file.
            deleteTree(copy);
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : dirs.collect(Collectors.toList())) {
                    String folder = d.getFileName().toString();
                    // Folders with an API qualifier above 29 are dropped, e.g. "values-v31" and
                    // "drawable-night-v33" are skipped while "values-v21" and "values" are kept.
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    try (Stream<Path> files = Files.list(d)) {
                        for (Path f : files.collect(Collectors.toList())) {
                            Path to = Files.createDirectories(copy.resolve(folder)).resolve(f.getFileName());
                            if (!f.toString().endsWith(".xml")) { Files.copy(f, to); continue; }
                            String xml = Files.readString(f);
                            if (folder.startsWith("values")) {
                                // In values files, <id> elements become <item type="id"> elements,
                                // and android: attribute declarations lose their format wherever
                                // it stands: <attr format="string" name="android:text"/> becomes
                                // <attr name="android:text"/>.
                                xml = xml.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                                xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                                        .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                            } else {
                                // Outside values, "@id/x" becomes "@+id/x", so an id that is only
                                // referenced is created by the file that uses it.
                                xml = xml.replace("\"@id/", "\"@+id/");
                            }
                            Files.writeString(to, xml);
                        }
                    }
                }
            }
            // Returned in AAR name order; runAapt passes them after the app res.
            out.add(copy);
        }
        return out;
    }

    static boolean isEmpty(Path dir) throws IOException {
        // A tree holding only empty folders counts as empty too.
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // A path sorts after its prefix, so reverse order deletes each child before its parent
            // and every folder is empty when its turn comes.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // walk lists each folder before its contents, so the target folder exists by the
                // time its files are copied.
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A copy of src/main/res with values/public.xml pinning every R.java entry that has a resource. */
    static Path prepareAppRes() throws IOException {
        Path res = base.resolve("src/main/res");
        Path copy = target.resolve("appres");
        deleteTree(copy);
        // Created up front so public.xml can be written even when there is no src/main/res.
        Files.createDirectories(copy.resolve("values"));
        // A public.xml copied from src/main/res/values is overwritten by the generated one below.
        if (Files.isDirectory(res)) copyTree(res, copy);
        Map<String, String> defined = definedResources(res);
        Map<String, Integer> rJava = readRJava();
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Integer> e : rJava.entrySet()) {
            // The key uses R.java's field spelling; the value is the resource name aapt knows,
            // which may differ (see definedResources).
            String name = defined.get(e.getKey());
            if (name == null) { missing.add(e.getKey()); continue; }
            // The type is the text before the slash, e.g. "drawable" from "drawable/ic_menu".
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            // Ids go through swapType, so an attr 0x7f030004 in R.java is pinned as 0x7f010004,
            // the slot aapt 1 gives attrs, and an anim moves the other way.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, name, swapType(e.getValue())));
        }
        pub.append("</resources>\n");
        Files.writeString(copy.resolve("values/public.xml"), pub.toString());
        System.out.println("[Tool] R.java entries pinned: " + (rJava.size() - missing.size()) + " of " + rJava.size()
                + "; without a resource yet: " + missing.size());
        // Unpinned fields are listed one per line; when none are missing the file is not written.
        if (!missing.isEmpty()) Files.write(target.resolve("missing-resources.txt"), missing);
        return copy;
    }

    /** "type/field" -> resource name, for every resource src/main/res declares. */
    static Map<String, String> definedResources(Path res) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (!Files.isDirectory(res)) return out;
        // Groups: tag, attributes before name, the name, attributes after it; for <item> the type
        // attribute may sit in either side group.
        Pattern values = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|style|attr|plurals|array|drawable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                // File resources take their type from the folder name before any qualifier, e.g.
                // "drawable-hdpi" gives "drawable".
                String type = folder.replaceAll("-.*", "");
                String file = f.getFileName().toString();
                if (type.equals("values")) {
                    // Comments are removed first so commented-out declarations are not counted.
                    String xml = Files.readString(f).replaceAll("(?s)<!--.*?-->", "");
                    // Bodies of plurals, arrays and styles collapse to their opening tag, so inner
                    // <item name="..."> children are not read as resources; the lookbehind leaves
                    // self-closing tags such as <style name="X"/> alone, which would otherwise
                    // swallow text up to the next closing tag.
                    xml = xml.replaceAll("(?s)<(plurals|string-array|integer-array|array|style)\\b([^>]*?)(?<!/)>.*?</\\1>", "<$1$2>");
                    Matcher m = values.matcher(xml);
                    while (m.find()) {
                        String t = m.group(1), name = m.group(3);
                        if (t.equals("item")) {
                            Matcher ta = typeAttr.matcher(m.group(2) + m.group(4));
                            // Only top-level items remain; one without a type attribute is
                            // skipped.
                            if (!ta.find()) continue;
                            t = ta.group(1);
                        }
                        // Both array kinds share R's array class, so they are keyed as
                        // "array/...".
                        if (t.equals("string-array") || t.equals("integer-array")) t = "array";
                        // Dots become underscores to match the R.java field, e.g. <style
                        // name="Theme.App"> gives "style/Theme_App" -> "Theme.App".
                        out.put(t + "/" + name.replace('.', '_'), name);
                    }
                } else {
                    // The name is the file name before its first dot, e.g. "frame.9.png" gives
                    // "frame".
                    String name = file.replaceAll("\\..*", "");
                    out.put(type + "/" + name, name);
                    // XML files also declare ids through "@+id/name", each kept once however many
                    // files declare it.
                    if (file.endsWith(".xml")) {
                        Matcher m = newId.matcher(Files.readString(f));
                        while (m.find()) out.put("id/" + m.group(1), m.group(1));
                    }
                }
            }
        }
        return out;
    }

    /** "type/field" -> id for every int field of R.java's resource classes (styleable aside). */
    static Map<String, Integer> readRJava() throws IOException {
        String src = Files.readString(base.resolve("src/main/java/com/telvovan/henle/R.java"));
        // LinkedHashMap keeps R.java's field order, which becomes public.xml's order.
        Map<String, Integer> out = new LinkedHashMap<>();
        // A class body is read up to the first private no-argument constructor of the same name,
        // so each resource class needs one for its fields to be found.
        Matcher cls = Pattern.compile("class (\\w+) \\{(.*?)private \\1\\(\\)", Pattern.DOTALL).matcher(src);
        while (cls.find()) {
            if (cls.group(1).equals("styleable")) continue;
            Matcher f = Pattern.compile("public static final int (\\w+) = (\\d+);").matcher(cls.group(2));
            while (f.find()) out.put(cls.group(1) + "/" + f.group(1), Integer.parseInt(f.group(2)));
        }
        return out;
    }

    /** aapt 1 hard-codes attr as type 1; R.java has anim 0x7f01 and attr 0x7f03: swap the two. */
    static int swapType(int id) {
        // Ids outside the app's 0x7f package, such as framework ids, pass through unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // Clears the type byte and sets the other one: 0x7f010005 becomes 0x7f030005 and back;
        // every other type keeps its byte.
        if (t == 1) return (id & 0xff00ffff) | (3 << 16);
        if (t == 3) return (id & 0xff00ffff) | (1 << 16);
        return id;
    }

    static Path runAapt(Path appRes, List<Path> libRes) throws Exception {
        Path out = Files.createDirectories(target.resolve("aapt"));
        Path apk = target.resolve("resources.ap_");
        // -m with -J writes R.java under package folders in aapt/r, --output-text-symbols writes
        // R.txt into aapt, and -0 arsc keeps resources.arsc stored uncompressed.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", apk.toString(), "--output-text-symbols", out.toString(), "-m", "-J", out.resolve("r").toString(),
                "-0", "arsc", "-S", appRes.toString()));
        // Library folders follow the app res; aapt takes the first match from left to right, so
        // app resources win over library ones.
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The -J folder must exist before aapt writes into it.
        Files.createDirectories(out.resolve("r"));
        // aapt's output goes straight to the build log; a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Only after this do the ids inside resources.ap_ match R.java's numbering.
        swapApk(apk);
        Path rTxt = out.resolve("R.txt");
        // Same swap in text: 0x7f01xxxx and 0x7f03xxxx trade places, e.g. 0x7f030002 becomes
        // 0x7f010002; one appendReplacement pass never swaps a value twice.
        Matcher m = Pattern.compile("0x7f0([13])([0-9a-f]{4})").matcher(Files.readString(rTxt));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
        m.appendTail(sb);
        Files.writeString(rTxt, sb.toString());
        return rTxt;
    }

    // ---------------------------------------------------------------- the type swap in the binary files

    static void swapApk(Path apk) throws IOException {
        // Entries go to a sibling temporary file, which replaces the package only after every
        // entry is written.
        Path tmp = apk.resolveSibling("resources.tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                // wrap shares the array, so swaps made through the buffer change data itself,
                // which is written out below; .xml entries are binary XML here, and swapXml skips
                // any that are not.
                if (e.getName().equals("resources.arsc")) swapTable(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                else if (e.getName().endsWith(".xml")) swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                ZipEntry n = new ZipEntry(e.getName());
                // A STORED entry must carry size, compressed size and CRC before putNextEntry;
                // deflated entries get them from ZipOutputStream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapRef(ByteBuffer b, int pos) {
        // Ids outside package 0x7f, including framework attrs, keep their value; see swapType.
        b.putInt(pos, swapType(b.getInt(pos)));
    }

    /** Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void swapValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        // Only the reference and attribute data types, plain and dynamic, hold a resource id;
        // colors, dimensions and other numbers must stay untouched.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, pos + 4);
    }

    static void swapTable(ByteBuffer b) {
        // Each chunk starts with type(2), header size(2), total size(4); the loop hops by each
        // chunk's size and acts only on package chunks (0x0200), passing over the global string
        // pool.
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int pos = headerSize; pos < size; pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) == 0x0200) swapPackage(b, pos);
        }
    }

    static void swapPackage(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // After the 8-byte chunk header come a 4-byte package id and a 256-byte name, then the
        // type string pool's offset relative to the package start.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // type string pool: header 28 bytes, then the string offsets; index 0 = type 1, index 2 = type 3
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Swapping the offsets of entries 0 and 2 gives type 1 the name type 3 had and the
        // reverse, so names follow the type ids swapped below.
        int o1 = b.getInt(offsets), o3 = b.getInt(offsets + 8);
        b.putInt(offsets, o3);
        b.putInt(offsets + 8, o1);
        // Type spec chunks (0x0202) only need their type id swapped; type chunks (0x0201) also
        // hold entries whose values carry ids.
        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type == 0x0202) swapTypeId(b, pos + 8);
            else if (type == 0x0201) {
                swapTypeId(b, pos + 8);
                // The entry count and entriesStart sit at +12 and +16 of the type chunk; the
                // offset table starts right after its header, one int per entry.
                int count = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                int th = b.getShort(pos + 2) & 0xffff;
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + th + 4 * i);
                    // -1 marks an entry with no value in this configuration.
                    if (off == -1) continue;
                    int e = pos + entriesStart + off;
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // Flag 1 marks a map entry: the parent reference at e+8 and count at e+12 are
                    // followed by count 12-byte pairs, a name id and a Res_value, any of which may
                    // hold a 0x7f id.
                    if ((flags & 1) != 0) {
                        swapRef(b, e + 8);
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                            swapRef(b, m);
                            swapValue(b, m + 4);
                        }
                    } else {
                        // A plain entry has one Res_value right after its esize-byte header.
                        swapValue(b, e + esize);
                    }
                }
            }
        }
    }

    static void swapTypeId(ByteBuffer b, int pos) {
        // Only type ids 1 and 3 trade places; other types keep their index.
        int id = b.get(pos) & 0xff;
        if (id == 1) b.put(pos, (byte) 3);
        else if (id == 3) b.put(pos, (byte) 1);
    }

    static void swapXml(ByteBuffer b) {
        // Skips entries too short for a chunk header or not starting with the XML chunk type
        // 0x0003.
        if (b.limit() < 8 || (b.getShort(0) & 0xffff) != 0x0003) return;
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int pos = headerSize; pos < size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, ch = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            // The resource map (0x0180) holds one attribute id per int after its header, each
            // swapped as an id.
            if (type == 0x0180) {
                for (int i = pos + ch; i < pos + cs; i += 4) swapRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + ch; // ResXMLTree_attrExt
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            }
        }
    }

    // ---------------------------------------------------------------- R classes

    /** "type/name" -> value text ("0x7f..." or "{ ... }") from aapt's R.txt. */
    static Map<String, String> readRTxt(Path rTxt) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line reads "javaType resType name value", e.g. "int attr color 0x7f030000" gives
            // the key "int attr/color"; the limit of 4 keeps an array value such as "{ 0x7f030000,
            // 0x7f030001 }" whole, and shorter lines are ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) out.put(p[0] + " " + p[1] + "/" + p[2], p[3].trim());
        }
        return out;
    }

    static void writeLibraryRClasses(Map<String, Path> aars, Map<String, String> finalIds) throws IOException {
        Path gen = target.resolve("generated-sources/r");
        // Old output is deleted first so packages no longer present leave no R class behind.
        deleteTree(gen);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path dir : aars.values()) {
            Path rTxt = dir.resolve("R.txt");
            // Only AARs shipping a non-empty R.txt get an R class, under the package their own
            // manifest names.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            // AARs sharing a package share one set, so their names merge into one R class.
            Set<String> names = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) names.add(p[0] + " " + p[1] + "/" + p[2]);
            }
        }
        for (Map.Entry<String, Set<String>> pkg : byPackage.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String key : pkg.getValue()) {
                String value = finalIds.get(key);
                // Names the library declares but the final build lacks are left out instead of
                // failing.
                if (value == null) continue;
                String[] tn = key.split("[ /]");
                // "int string/app_name" with value 0x7f0c0001 gives "public static int app_name =
                // 0x7f0c0001;" in class string; an array value becomes "new int[] { ... }".
                classes.computeIfAbsent(tn[1], k -> new StringBuilder()).append(String.format(
                        "    public static %s %s = %s;\n", tn[0], tn[2], value.startsWith("{") ? "new int[] " + value : value));
            }
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet())
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            src.append("}\n");
            Path file = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
        }
    }

    /** R.java's hand-made styleable arrays must equal aapt's. */
    static void checkStyleables(Map<String, String> finalIds) throws IOException {
        String src = Files.readString(base.resolve("src/main/java/com/telvovan/henle/R.java"));
        Map<String, Integer> rJava = readRJava();
        // The regex stops at the first closing brace, so only flat "int[] Name = { ... }" arrays
        // are read.
        Matcher m = Pattern.compile("int\\[\\] (\\w+) = \\{([^}]*)\\}").matcher(src);
        while (m.find()) {
            List<Integer> mine = new ArrayList<>();
            for (String v : m.group(2).split(",")) {
                v = v.trim();
                if (v.isEmpty()) continue;
                // R.attr.x elements resolve through R.java's own attr ids, others must be decimal;
                // an attr R.java lacks gives null, which makes the comparison fail.
                mine.add(v.startsWith("R.attr.") ? rJava.get("attr/" + v.substring(7)) : Integer.parseInt(v));
            }
            // R.txt's values are already in R.java numbering because runAapt swapped them back.
            String theirs = finalIds.get("int[] styleable/" + m.group(1));
            if (theirs == null) continue; // the styleable is not declared yet
            List<Integer> aapt = new ArrayList<>();
            // Integer.decode reads aapt's hex, so 0x7f030000 equals R.java's decimal 2130903040.
            for (String v : theirs.replaceAll("[{}\\s]", "").split(",")) if (!v.isEmpty()) aapt.add(Integer.decode(v));
            // Any difference in value or order stops the build, with both lists in the message.
            if (!mine.equals(aapt)) throw new IllegalStateException("styleable " + m.group(1) + " differs: R.java " + mine + ", aapt " + aapt);
        }
    }

    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // base and target are absolute, so the paths written here work from any working directory.
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }
}
