// Build helper (JDK single-file program) for aapt v1 and the aar libraries:
//   unpack AAR_DIR OUT_DIR          extract every .aar into OUT_DIR/<artifact>/
//   fix RES_DIR...                  rewrite modern resource forms into ones aapt v1 reads
//   ext ANDROID_ALL_JAR FRAMEWORK_RES_APK OUT_DIR
//                                   res/ + manifest of an "android" package that declares the public
//                                   framework resources of android-all missing from framework-res, with real ids
//   rjava APP_R_TXT AAR_ROOT OUT_DIR  write <pkg>/R.java of each aar from its R.txt, ids from the app's R.txt
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarRes {
    public static void main(String[] a) throws Exception {
        // a[0] picks the mode and the remaining arguments are read by position. Too few arguments
        // for a mode throws ArrayIndexOutOfBoundsException before any file is touched, and an
        // unknown mode throws with its name as the message.
        switch (a[0]) {
            case "unpack": unpack(Paths.get(a[1]), Paths.get(a[2])); break;
            // fix takes any number of res directories, including none, in which case nothing is
            // scanned.
            case "fix": fix(Arrays.stream(a, 1, a.length).map(Paths::get).collect(Collectors.toList())); break;
            case "ext": ext(a[1], a[2], Paths.get(a[3])); break;
            case "rjava": rjava(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    // ---- unpack ----
    static void unpack(Path aars, Path out) throws IOException {
        // Only the top level of AAR_DIR is listed, and sorting keeps the extraction order the same
        // on every run.
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                // Only a trailing .aar is stripped, so lib-1.0.aar unpacks into OUT_DIR/lib-1.0/.
                Path dir = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        // Normalizing first and then requiring the path to stay under dir skips
                        // entries whose names climb out with .., e.g. ../x would land beside dir
                        // and is dropped.
                        Path p = dir.resolve(e.getName()).normalize();
                        if (!p.startsWith(dir)) continue;
                        if (e.isDirectory()) { Files.createDirectories(p); continue; }
                        // Parent directories are created for file entries too, because an archive
                        // need not list a directory entry before its files.
                        Files.createDirectories(p.getParent());
                        // Files.copy reads only the current entry from z, and REPLACE_EXISTING
                        // lets a rerun overwrite earlier output instead of failing with
                        // FileAlreadyExistsException.
                        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    // ---- fix ----
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * The body may not contain '<', and trailing whitespace is part of the match, so removing a
     * definition leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
    /**
     * Only dimen bodies ending in '%' match, e.g. <dimen name="w">50%</dimen>, which fix turns
     * into a fraction-format item.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * (?s) lets the lazy body span lines, and the lazy match stops at the first closing tag, so
     * each block is handled on its own.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b[^>]*>(.*?)</declare-styleable>");

    /**
     * Two passes run over one file list. The first collects every macro from all given
     * directories, so a reference in one directory resolves from a definition in another, and the
     * second rewrites each file.
     */
    static void fix(List<Path> resDirs) throws IOException {
        List<Path> xml = new ArrayList<>();
        for (Path r : resDirs) {
            // A path that is not a directory is skipped rather than failing.
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add);
            }
        }
        // A later definition of the same name replaces an earlier one, in walk order.
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) {
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xml) {
            // o keeps the original text so unchanged files are not written back.
            String s = read(p), o = s;
            // Only files in a directory named values or values-*, e.g. values-v21, get the
            // resource-table rewrites; every other xml gets the id rewrite.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Both <id name="a"/> and <id name="a"></id> become <item type="id" name="a"/>,
                // and exactly one of the two groups is set per match.
                s = ID.matcher(s).replaceAll(mr -> "<item type=\"id\" name=\""
                        + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>");
                // Definitions are deleted here because their bodies were already captured in the
                // first pass.
                s = MACRO.matcher(s).replaceAll("");
                // <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
                // format="fraction">50%</item>.
                s = PCT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // quoteReplacement keeps any $ or backslash in the rebuilt block literal.
                s = STYLEABLE.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(fixStyleable(mr.group())));
            } else {
                // Every quoted @id/ reference outside values files becomes @+id/, so aapt v1
                // creates the id instead of requiring a prior declaration.
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            // Up to five rounds resolve macros whose bodies name other macros. An unknown name is
            // left unchanged, so while one remains the loop runs all five rounds.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                s = m.replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            }
            if (!s.equals(o)) Files.write(p, s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Keeps the first attr of each name and empties later repeats. A first android: attr is
     * reduced to a bare reference, e.g. <attr name="android:text" format="string"/> becomes <attr
     * name="android:text"/>. Text between attrs passes through appendReplacement and appendTail.
     */
    static String fixStyleable(String block) {
        Set<String> seen = new HashSet<>();
        StringBuilder out = new StringBuilder();
        // A match ends at a self-closing /> or at the first </attr>, and it takes trailing
        // whitespace so an emptied attr leaves no gap.
        Matcher m = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)\\s*").matcher(block);
        while (m.find()) {
            String name = m.group(1);
            // seen.add returns false for a repeat, so duplicates become an empty string.
            String rep = !seen.add(name) ? "" : name.startsWith("android:") ? "<attr name=\"" + name + "\"/>\n" : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(rep));
        }
        m.appendTail(out);
        return out.toString();
    }

    static String read(Path p) throws IOException {
        // This String constructor replaces malformed UTF-8 bytes instead of throwing.
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    // ---- rjava ----
    static void rjava(Path appRTxt, Path aarRoot, Path out) throws IOException {
        // Keys the app's lines by type and name, e.g. "int attr foo 0x7f010001" is stored under
        // "attr foo" as the whole line. Lines with fewer than four fields are ignored, and a
        // repeated key keeps the last line.
        Map<String, String> app = new HashMap<>();
        for (String l : Files.readAllLines(appRTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], l);
        }
        // Each immediate subdirectory is handled in sorted order, and one with a missing or empty
        // R.txt or no manifest is skipped.
        try (Stream<Path> s = Files.list(aarRoot)) {
            for (Path dir : s.sorted().collect(Collectors.toList())) {
                Path rtxt = dir.resolve("R.txt"), man = dir.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
                // The first package="..." in the manifest text names the R package; without one
                // the library is skipped.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(man));
                if (!pm.find()) continue;
                String pkg = pm.group(1);
                // A TreeMap orders the nested classes by type name, e.g. attr before id before
                // styleable.
                Map<String, StringBuilder> types = new TreeMap<>();
                for (String l : Files.readAllLines(rtxt)) {
                    String[] f = l.split(" ", 4);
                    if (f.length < 4) continue;
                    // Only the library's type and name are used; the Java type and value come from
                    // the app's line, so a library entry absent from the app is dropped.
                    String line = app.get(f[1] + " " + f[2]);
                    if (line == null) continue;
                    String[] g = line.split(" ", 4);
                    // The split limit of 4 keeps an array value whole, so "int[] styleable Foo {
                    // 0x1, 0x2 }" becomes public static final int[] Foo = { 0x1, 0x2 };.
                    types.computeIfAbsent(g[1], k -> new StringBuilder())
                        .append("    public static final ").append(g[0]).append(' ').append(g[2]).append(" = ")
                        .append(g[3]).append(";\n");
                }
                Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
                // An existing R.java is never overwritten, so when libraries share a package the
                // first in sorted order wins, and a file from an earlier run is kept as is.
                if (Files.exists(file)) continue;
                StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
                // A library whose entries all missed in the app still gets an R with no nested
                // classes.
                types.forEach((t, b) -> sb.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
                Files.createDirectories(file.getParent());
                Files.write(file, sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // ---- ext: filled below ----
    static void ext(String androidAll, String frameworkRes, Path out) throws IOException {
        // Both arguments are zip paths, and Ext reads resources.arsc from each.
        Ext.run(androidAll, frameworkRes, out);
    }
}

/** Reads resources.arsc tables and writes the "android" extension package for aapt v1. */
class Ext {
    static final class Res {
        /**
         * id is the full resource id. format holds an attr's format value, or -1 when none was
         * read; enums maps enum or flag names to values, and flags says which of the two they are.
         */
        int id; String type, name; int format = -1; Map<String, Integer> enums; boolean flags;
    }

    /** type name -> (entry name -> resource); only public entries when publicOnly. */
    static Map<String, Map<String, Res>> parse(byte[] arsc, boolean publicOnly) {
        ByteBuffer b = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        Map<String, Map<String, Res>> out = new LinkedHashMap<>();
        // The table's header size at offset 2 and total size at offset 4 bound the walk, and each
        // chunk is stepped over by its own size field.
        int tableHeader = b.getShort(2) & 0xffff, end = b.getInt(4);
        int pos = tableHeader;
        // Enum and flag keys are resource ids that may name id entries parsed later, so they are
        // held as (attr, id, value) until the package is read.
        List<Object[]> bagKeys = new ArrayList<>(); // resolved after ids are known
        Map<Integer, String> idNames = new HashMap<>();
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 1) { // the first "android" package; later ones hold staged types
                parsePackage(b, pos, out, publicOnly, bagKeys, idNames);
                break;
            }
            pos += size;
        }
        // A key with no matching id entry is dropped. Names are added in bag order, which the
        // LinkedHashMap keeps.
        for (Object[] k : bagKeys) {
            Res r = (Res) k[0];
            String n = idNames.get((Integer) k[1]);
            if (n != null) r.enums.put(n, (Integer) k[2]);
        }
        return out;
    }

    static void parsePackage(ByteBuffer b, int start, Map<String, Map<String, Res>> out, boolean publicOnly,
                             List<Object[]> bagKeys, Map<Integer, String> idNames) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        int pkgId = b.getInt(start + 8);
        if (pkgId != 1) return;
        // The type and key string pool offsets follow the 4-byte package id and the 256-byte name,
        // and both are relative to the package chunk start.
        String[] typeNames = pool(b, start + b.getInt(start + 8 + 4 + 256));
        String[] keys = pool(b, start + b.getInt(start + 8 + 4 + 256 + 8));
        Map<String, Integer> firstTypeId = new HashMap<>(); // staged types repeat a name with a later id
        // Walking from the last name down makes the lowest id win for a repeated name, e.g. names
        // [attr, id, attr] give attr -> 1 and id -> 2.
        for (int i = typeNames.length; i > 0; i--) firstTypeId.put(typeNames[i - 1], i);
        Map<Integer, int[]> specFlags = new HashMap<>();
        int pos = start + headerSize;
        while (pos < start + size) {
            // ct is the chunk type, ch its header size and cs its total size. The type id byte at
            // offset 8 is read for every chunk, and an id outside the pool gives a null name.
            int ct = b.getShort(pos) & 0xffff, ch = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            int tid = b.get(pos + 8) & 0xff;
            String tname = tid > 0 && tid <= typeNames.length ? typeNames[tid - 1] : null;
            // 0x0202 chunks give one flag int per entry, stored by type id for the 0x0201 chunks
            // of that id that follow.
            if (ct == 0x0202) {
                int n = b.getInt(pos + 12);
                int[] f = new int[n];
                for (int i = 0; i < n; i++) f[i] = b.getInt(pos + ch + 4 * i);
                specFlags.put(tid, f);
            } else if (ct == 0x0201 && firstTypeId.getOrDefault(tname, -1) == tid) {
                int flags = b.get(pos + 9) & 0xff, n = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                int[] spec = specFlags.get(tid);
                // Chunks for several configurations of one type merge into one map sorted by name.
                Map<String, Res> byName = out.computeIfAbsent(tname, k -> new TreeMap<>());
                for (int i = 0; i < n; i++) {
                    // Three offset tables are read. A sparse one pairs a 16-bit index with a
                    // 16-bit offset in 4-byte units; a 16-bit dense one uses 4-byte units with
                    // 0xffff for no entry; a 32-bit dense one uses -1 for no entry. For example,
                    // the sparse pair (5, 3) puts entry 5 at byte 12 past entriesStart.
                    int idx, off;
                    if ((flags & 1) != 0) { // sparse
                        idx = b.getShort(pos + ch + 4 * i) & 0xffff;
                        off = (b.getShort(pos + ch + 4 * i + 2) & 0xffff) * 4;
                    } else if ((flags & 2) != 0) { // offset16
                        idx = i;
                        int v = b.getShort(pos + ch + 2 * i) & 0xffff;
                        if (v == 0xffff) continue;
                        off = v * 4;
                    } else {
                        idx = i;
                        off = b.getInt(pos + ch + 4 * i);
                        if (off == -1) continue;
                    }
                    int e = pos + entriesStart + off;
                    int eflags = b.getShort(e + 2) & 0xffff;
                    int key = (eflags & 8) != 0 ? b.getShort(e) & 0xffff : b.getInt(e + 4);
                    // Type id 2 and index 5 give 0x01020005.
                    int id = 0x01000000 | (tid << 16) | idx;
                    String name = keys[key];
                    // Id names are recorded before the public filter, so non-public ids can still
                    // name enum keys.
                    if ("id".equals(tname)) idNames.put(id, name);
                    // With no flag int for the type, every entry counts as non-public.
                    boolean pub = spec != null && idx < spec.length && (spec[idx] & 0x40000000) != 0;
                    if (publicOnly && !pub) continue;
                    // The first configuration read for a name wins.
                    if (byName.containsKey(name)) continue;
                    Res r = new Res();
                    r.id = id; r.type = tname; r.name = name;
                    // Only attr entries with flag bit 1 set and bit 8 clear are read as maps: the
                    // item count is at offset 12 and 12-byte items start at offset 16.
                    if ((eflags & 8) == 0 && (eflags & 1) != 0 && "attr".equals(tname)) {
                        int count = b.getInt(e + 12);
                        r.enums = new LinkedHashMap<>();
                        for (int m = 0; m < count; m++) {
                            int mp = e + 16 + 12 * m;
                            int mname = b.getInt(mp), data = b.getInt(mp + 8);
                            // The item keyed 0x01000000 holds the format value, whose 0x20000 bit
                            // marks the names as flags. Other keys outside 0x0100xxxx are deferred
                            // as enum keys, and the remaining 0x0100xxxx keys are ignored.
                            if (mname == 0x01000000) { r.format = data; r.flags = (data & 0x20000) != 0; }
                            else if ((mname >>> 16) != 0x0100) bagKeys.add(new Object[]{r, mname, data});
                        }
                    }
                    byName.put(name, r);
                }
            }
            pos += cs;
        }
    }

    static String[] pool(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, count = b.getInt(start + 8);
        // The flag word at offset 16 chooses UTF-8 when bit 0x100 is set; the string data starts
        // at the offset stored at 20, and the index table follows the header.
        boolean utf8 = (b.getInt(start + 16) & 0x100) != 0;
        int strings = start + b.getInt(start + 20);
        String[] s = new String[count];
        for (int i = 0; i < count; i++) {
            int p = strings + b.getInt(start + headerSize + 4 * i);
            if (utf8) {
                // A leading length (one byte, or two when its high bit is set) is skipped. The
                // next length gives the byte count, e.g. 0x81 0x02 gives (1<<8)|2 = 258.
                p += (b.get(p) & 0x80) != 0 ? 2 : 1;
                int len = b.get(p) & 0xff;
                if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                byte[] bytes = new byte[len];
                for (int j = 0; j < len; j++) bytes[j] = b.get(p + j);
                s[i] = new String(bytes, StandardCharsets.UTF_8);
            } else {
                int len = b.getShort(p) & 0xffff;
                // A length with its top bit set spans two units, e.g. 0x8001 0x0000 gives 0x10000
                // chars.
                if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
                char[] c = new char[len];
                for (int j = 0; j < len; j++) c[j] = b.getChar(p + 2 * j);
                s[i] = new String(c);
            }
        }
        return s;
    }

    static byte[] entry(String zip, String name) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            // The whole entry is read into memory before the zip is closed.
            return z.getInputStream(z.getEntry(name)).readAllBytes();
        }
    }

    /**
     * Enum and flag names in this set are left out of the generated attrs and ids.
     */
    static final Set<String> KEYWORDS = Set.of("default", "new", "static", "final", "class", "int", "long", "short",
            "byte", "char", "boolean", "float", "double", "native", "public", "private", "protected", "switch", "case");
    /**
     * Index i names format bit 1<<i, e.g. a format of 0x11 lists reference|color.
     */
    static final String[] FORMATS = {"reference", "string", "integer", "boolean", "color", "float", "dimension", "fraction"};

    static void run(String androidAll, String frameworkRes, Path out) throws IOException {
        // Every entry of framework-res is read but only public ones of android-all, so only public
        // names framework-res lacks are declared, each with its android-all id.
        Map<String, Map<String, Res>> newer = parse(entry(androidAll, "resources.arsc"), true);
        Map<String, Map<String, Res>> old = parse(entry(frameworkRes, "resources.arsc"), false);
        Map<String, Integer> oldIds = new HashMap<>();
        // The floor is 0x01020000, and it rises to the highest framework-res id entry, so new enum
        // ids start just past it.
        int maxOldId = 0x01020000;
        for (Res r : old.getOrDefault("id", Map.of()).values()) { oldIds.put(r.name, r.id); maxOldId = Math.max(maxOldId, r.id); }
        StringBuilder values = new StringBuilder(), pub = new StringBuilder();
        Set<String> enumIds = new TreeSet<>();
        Set<String> simple = Set.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool");
        for (Map.Entry<String, Map<String, Res>> t : newer.entrySet()) {
            if (!simple.contains(t.getKey())) continue;
            Map<String, Res> have = old.getOrDefault(t.getKey(), Map.of());
            for (Res r : t.getValue().values()) {
                if (have.containsKey(r.name)) continue;
                // A public line for each new entry makes aapt v1 assign the android-all id rather
                // than one of its own.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", r.type, r.name, r.id));
                // Values are placeholders where only name and type matter, e.g. a string body is x
                // and a color is #00000000.
                switch (r.type) {
                    case "attr": values.append(attr(r, enumIds)); break;
                    case "id": values.append("  <item type=\"id\" name=\"").append(r.name).append("\"/>\n"); break;
                    case "style": values.append("  <style name=\"").append(r.name).append("\"/>\n"); break;
                    case "string": values.append("  <string name=\"").append(r.name).append("\">x</string>\n"); break;
                    case "dimen": values.append("  <dimen name=\"").append(r.name).append("\">0dp</dimen>\n"); break;
                    case "color": case "drawable":
                        values.append("  <").append(r.type).append(" name=\"").append(r.name).append("\">#00000000</").append(r.type).append(">\n"); break;
                    case "integer": values.append("  <integer name=\"").append(r.name).append("\">0</integer>\n"); break;
                    // bool is the only type in simple without its own case.
                    default: values.append("  <bool name=\"").append(r.name).append("\">false</bool>\n");
                }
            }
        }
        // Enum and flag names become ids of this package: reuse framework-res's, or go past its range.
        Set<String> declaredIds = newer.getOrDefault("id", Map.of()).keySet();
        // Names are taken in sorted order, so with a highest old id of 0x010200ff new names a and
        // b get 0x01020100 and 0x01020101.
        int next = maxOldId + 1;
        for (String n : enumIds) {
            // A public android-all id missing from framework-res already got its public line in
            // the loop above, so it is skipped here.
            if (declaredIds.contains(n) && !old.getOrDefault("id", Map.of()).containsKey(n)) continue;
            int id = oldIds.containsKey(n) ? oldIds.get(n) : next++;
            pub.append(String.format("  <public type=\"id\" name=\"%s\" id=\"0x%08x\"/>%n", n, id));
        }
        Path v = out.resolve("res/values");
        Files.createDirectories(v);
        // All three files are rewritten on each run. Types keep table order, with names sorted
        // within each type.
        Files.write(v.resolve("values.xml"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + values + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(v.resolve("public.xml"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(out.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
    }

    static String attr(Res r, Set<String> enumIds) {
        List<String> f = new ArrayList<>();
        // A format of -1 lists nothing, so no format attribute is written.
        for (int i = 0; i < FORMATS.length; i++) if (r.format != -1 && (r.format & (1 << i)) != 0) f.add(FORMATS[i]);
        StringBuilder sb = new StringBuilder("  <attr name=\"" + r.name + "\"");
        // A format with none of the eight bits, or exactly 0xffff, is written without a format
        // attribute.
        if (!f.isEmpty() && r.format != 0xffff) sb.append(" format=\"").append(String.join("|", f)).append('"');
        // An attr with no names closes at once; one whose names are all keywords still opens and
        // closes an empty element.
        if (r.enums == null || r.enums.isEmpty()) return sb.append("/>\n").toString();
        sb.append(">\n");
        for (Map.Entry<String, Integer> e : r.enums.entrySet()) {
            if (KEYWORDS.contains(e.getKey())) continue; // aapt v1 refuses them as symbols
            // Each written name is collected so run gives it an id in the package.
            enumIds.add(e.getKey());
            // Values are written as unsigned hex, e.g. -1 becomes 0xffffffff.
            sb.append("    <").append(r.flags ? "flag" : "enum").append(" name=\"").append(e.getKey())
              .append("\" value=\"0x").append(Integer.toHexString(e.getValue())).append("\"/>\n");
        }
        return sb.append("  </attr>\n").toString();
    }
}
