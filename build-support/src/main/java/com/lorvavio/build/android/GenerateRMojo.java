/*
 * Maven goal that turns an Android app's resources and those of its unpacked AAR dependencies into
 * R classes and a resources APK for tests. execute first rejects, or warns about, artifacts on the
 * class path at several versions, then scans artifacts whose file lies in an -aar directory
 * holding an AndroidManifest.xml. It gathers macros from all libraries and writes a cleaned copy
 * of each library res/ that aapt v1 can read. One aapt package run covers app and library
 * resources; with fullLibraryR off, library R classes are then written from the app's R.txt.
 * Finally the generated sources root is registered and the Robolectric test config can be written.
 */
package com.lorvavio.build.android;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import org.apache.maven.artifact.Artifact;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.*;
import org.apache.maven.project.MavenProject;

/**
 * Runs Debian's aapt (v1) over the app's res/ and the res/ of every AAR on the test class path:
 * writes R.java for the app package and, via --extra-packages, for each library package that has
 * resources (AAR classes.jar files carry no R classes), packs a resources APK for Robolectric and
 * writes com/android/tools/test_config.properties so that Robolectric (binary resources mode) uses it.
 */
@Mojo(name = "generate-r", defaultPhase = LifecyclePhase.GENERATE_SOURCES,
      requiresDependencyResolution = ResolutionScope.TEST, threadSafe = true)
public class GenerateRMojo extends AbstractMojo {
  @Parameter(defaultValue = "${project}", readonly = true) MavenProject project;
  @Parameter(defaultValue = "${project.basedir}/src/main/AndroidManifest.xml") File manifest;
  @Parameter(defaultValue = "${project.basedir}/src/main/res") File resourceDirectory;
  @Parameter(defaultValue = "${project.basedir}/src/main/assets") File assetsDirectory;
  /**
   * Linked against with -I, and also the source of frameworkNames, which decides what library XML
   * may refer to.
   */
  @Parameter(defaultValue = "/usr/share/android-framework-res/framework-res.apk") File frameworkRes;
  @Parameter(defaultValue = "aapt") String aapt;
  /**
   * Deleted and recreated on every run, so R.java files of libraries no longer present do not
   * survive.
   */
  @Parameter(defaultValue = "${project.build.directory}/generated-sources/r") File genDirectory;
  @Parameter(defaultValue = "${project.build.directory}/android/resources.ap_") File resourceApk;
  /**
   * One tab-separated line per AAR found: artifact id, manifest package and unpacked directory;
   * written before aapt runs.
   */
  @Parameter(defaultValue = "${project.build.directory}/android/aar-libraries.txt") File libraryList;
  @Parameter(defaultValue = "true") boolean writeTestConfig;
  @Parameter(defaultValue = "false") boolean nonConstantId;
  /**
   * Appended verbatim after all generated aapt arguments.
   */
  @Parameter List<String> extraArgs;
  /** packages to leave out of --extra-packages (e.g. ones whose R would clash) */
  @Parameter List<String> skipPackages;

  /**
   * Matches the first package="..." anywhere in the manifest text, without XML parsing.
   */
  private static final Pattern PKG = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  /** fail when one groupId:artifactId is on the class path at two versions (an AAR named as jar in one POM and aar in another) */
  @Parameter(defaultValue = "true") boolean failOnVersionMismatch;

  public void execute() throws MojoExecutionException {
    // TreeMap and TreeSet keep the report sorted, e.g. a line reads g:a [1.0, 1.1] when both
    // versions are present.
    Map<String, Set<String>> versions = new TreeMap<>();
    for (Artifact a : project.getArtifacts())
      versions.computeIfAbsent(a.getGroupId() + ":" + a.getArtifactId(), k -> new TreeSet<>()).add(a.getVersion());
    StringBuilder clash = new StringBuilder();
    versions.forEach((k, v) -> { if (v.size() > 1) clash.append("\n  ").append(k).append(' ').append(v); });
    if (clash.length() > 0) {
      String msg = "same artifact at several versions (pin it in dependencyManagement):" + clash;
      if (failOnVersionMismatch) throw new MojoExecutionException(msg);
      getLog().warn(msg);
    }
    try {
      LinkedHashSet<String> libRes = new LinkedHashSet<>(); // an AAR named both as jar and aar appears twice
      LinkedHashSet<String> pkgs = new LinkedHashSet<>();
      StringBuilder listing = new StringBuilder();
      String appPkg = pkgOf(manifest);
      // An unpacked directory is visited once: the same library reached as jar and as aar lives in
      // one directory, so its second artifact is skipped.
      Set<File> seenDirs = new HashSet<>();
      LinkedHashMap<File, Artifact> pending = new LinkedHashMap<>();
      Map<String, List<File>> libSymbols = new LinkedHashMap<>(); // package -> R.txt files of AARs with that package
      for (Artifact a : project.getArtifacts()) {
        File f = a.getFile();
        if (f != null && !seenDirs.add(f.getParentFile())) continue;
        if (f == null) continue;
        File dir = f.getParentFile();
        File libManifest = new File(dir, "AndroidManifest.xml");
        // Only files inside a directory ending in -aar that holds an AndroidManifest.xml count as
        // Android libraries; plain jars are skipped.
        if (!dir.getName().endsWith("-aar") || !libManifest.isFile()) continue;
        String pkg = pkgOf(libManifest);
        File res = new File(dir, "res");
        boolean hasRes = res.isDirectory() && res.list().length > 0;
        File rtxt = new File(dir, "R.txt");
        // A library with a non-empty R.txt but no res/ still needs an R class, and one with res/
        // counts even without R.txt.
        boolean hasR = hasRes || (rtxt.isFile() && rtxt.length() > 0);
        listing.append(a.getId()).append('\t').append(pkg).append('\t').append(dir).append('\n');
        // pending keeps dependency order, which becomes the order of the library -S arguments.
        if (hasRes) { pending.put(res, a); }
        // No library R is made for an unknown package, the app's own package or a skipPackages
        // entry; several AARs sharing a package pool their R.txt files.
        if (hasR && pkg != null && !pkg.equals(appPkg) && (skipPackages == null || !skipPackages.contains(pkg))) {
          pkgs.add(pkg);
          libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
        }
      }
      // Macros are gathered from every library before any copy, since one library's files may use
      // another library's macros.
      collectMacros(pending.keySet());
      // libRes holds absolute paths, so two artifacts mapping to the same G_A_V copy add it once.
      for (Map.Entry<File, Artifact> e : pending.entrySet()) libRes.add(sanitizedCopy(e.getKey(), e.getValue()).getAbsolutePath());
      if (genDirectory.isDirectory()) try (var w = Files.walk(genDirectory.toPath())) { w.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
      Files.createDirectories(genDirectory.toPath());
      Files.createDirectories(resourceApk.getParentFile().toPath());
      Files.write(libraryList.toPath(), listing.toString().getBytes(StandardCharsets.UTF_8));

      // -m lets aapt create package directories under -J, -f overwrites existing output, and
      // --auto-add-overlay lets later -S directories add resources instead of only overriding.
      List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
          "-M", manifest.getAbsolutePath(), "-I", frameworkRes.getAbsolutePath(),
          "-J", genDirectory.getAbsolutePath(), "-F", resourceApk.getAbsolutePath()));
      if (nonConstantId) cmd.add("--non-constant-id");
      // The app's res comes first; aapt gives the leftmost -S directory precedence, so app
      // resources win over library ones.
      if (resourceDirectory.isDirectory()) { cmd.add("-S"); cmd.add(resourceDirectory.getAbsolutePath()); }
      for (String r : libRes) { cmd.add("-S"); cmd.add(r); }
      if (assetsDirectory.isDirectory()) { cmd.add("-A"); cmd.add(assetsDirectory.getAbsolutePath()); }
      File symbolsDir = resourceApk.getParentFile();
      // With fullLibraryR aapt writes a complete R for every library package; otherwise it writes
      // R.txt into symbolsDir and writeLibraryRs builds trimmed classes after aapt succeeds.
      if (fullLibraryR) {
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
      } else {
        cmd.add("--output-text-symbols"); cmd.add(symbolsDir.getAbsolutePath());
      }
      if (noCrunch) cmd.add("--no-crunch");
      if (extraArgs != null) cmd.addAll(extraArgs);
      getLog().info("aapt: app " + appPkg + ", " + libRes.size() + " library res dirs, extra packages: " + pkgs.size());
      getLog().debug(String.join(" ", cmd));
      // The exact command, one argument per line, written before aapt starts so it exists even
      // when aapt fails.
      Files.write(new File(resourceApk.getParentFile(), "aapt-command.txt").toPath(),
          String.join("\n", cmd).getBytes(StandardCharsets.UTF_8));
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      // Output, with stderr merged in, is read completely before waitFor, so a full pipe cannot
      // stall the process.
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      int rc = p.waitFor();
      // Logged output is cut at 20000 characters.
      if (!out.isBlank()) getLog().info(out.length() > 20000 ? out.substring(0, 20000) + "..." : out);
      if (rc != 0) throw new MojoExecutionException("aapt failed with exit code " + rc);
      // Reads the R.txt that --output-text-symbols produced in this very run.
      if (!fullLibraryR) writeLibraryRs(new File(symbolsDir, "R.txt"), libSymbols);
      // Registered only after aapt succeeded.
      project.addCompileSourceRoot(genDirectory.getAbsolutePath());

      if (writeTestConfig) {
        // Written under the test output directory so it is on the test class path as
        // com/android/tools/test_config.properties.
        File cfg = new File(project.getBuild().getTestOutputDirectory(), "com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParentFile().toPath());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.getAbsolutePath());
        props.setProperty("android_resource_apk", resourceApk.getAbsolutePath());
        if (assetsDirectory.isDirectory()) props.setProperty("android_merged_assets", assetsDirectory.getAbsolutePath());
        if (appPkg != null) props.setProperty("android_custom_package", appPkg);
        try (OutputStream o = new FileOutputStream(cfg)) { props.store(o, "written by android-maven-plugin"); }
      }
    } catch (IOException | InterruptedException e) {
      throw new MojoExecutionException(e.getMessage(), e);
    }
  }

  /**
   * Holds one cleaned copy per library, keyed by G_A_V, reused across builds.
   */
  @Parameter(defaultValue = "${project.build.directory}/android/lib-res") File libResDirectory;
  /** API level of the framework-res.apk linked against (Debian's is Android 10 = 29): library
   *  resource folders qualified for a newer API (values-v31, ...) are left out, as they may name newer framework resources */
  @Parameter(defaultValue = "29") int maxResourceApi;
  /**
   * Captures an API-level qualifier in a folder name, e.g. values-v31 gives 31 and
   * drawable-night-v30 gives 30; the number must end the name or be followed by a hyphen.
   */
  private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

  /**
   * Matches only empty ids, <id name="x"/> or <id name="x"></id>; an id element with content is
   * left as is.
   */
  private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  private static final Pattern MACRO = Pattern.compile("<macro\\b[^>]*(/>|>.*?</macro>)", Pattern.DOTALL);
  private static final Pattern OVERLAYABLE = Pattern.compile("<overlayable\\b.*?</overlayable>", Pattern.DOTALL);

  /**
   * Copies a library's res/ to target/android/lib-res/G_A_V/ and rewrites what Debian's aapt (v1) cannot read:
   * the aapt2 shorthand {@code <id name="x"/>} becomes {@code <item name="x" type="id"/>}; {@code <macro>} and
   * {@code <overlayable>} blocks are dropped.
   */
  private File sanitizedCopy(File res, Artifact a) throws IOException, InterruptedException {
    // Named from groupId, artifactId and version, e.g. g_a_1.0, so each library version gets its
    // own copy.
    File dest = new File(libResDirectory, a.getGroupId() + "_" + a.getArtifactId() + "_" + a.getVersion());
    File stamp = new File(libResDirectory, dest.getName() + ".done");
    // Once the stamp exists the copy is reused as is; removing libResDirectory forces a fresh
    // copy.
    if (stamp.isFile()) return dest;
    Path src = res.toPath();
    try (var files = Files.walk(src)) {
      for (Path f : (Iterable<Path>) files::iterator) {
        Path out = dest.toPath().resolve(src.relativize(f).toString());
        if (Files.isDirectory(f)) continue;
        String dir = f.getParent().getFileName().toString();
        Matcher api = API_QUALIFIER.matcher(dir);
        // With maxResourceApi 29, values-v31/x.xml is skipped while values-v21/x.xml is kept.
        if (api.find() && Integer.parseInt(api.group(1)) > maxResourceApi) continue;
        Files.createDirectories(out.getParent());
        if (f.toString().endsWith(".xml")) {
          boolean values = dir.startsWith("values");
          String y = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
          // Macros are inlined first, in every XML file, so the later patterns see plain values.
          y = inlineMacros(y);
          if (!values) y = ID_REF.matcher(y).replaceAll("\"@+id/"); // aapt v1 wants ids defined before use
          if (values) {
            y = ID_TAG.matcher(y).replaceAll("<item name=\"$1\" type=\"id\"/>");
            // A unitless number such as 0.5 becomes a float item and 50%p a fraction item; 16dp
            // matches neither pattern and stays a dimen.
            y = FLOAT_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
            y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            y = MACRO.matcher(y).replaceAll("");
            y = OVERLAYABLE.matcher(y).replaceAll("");
          }
          // Runs on every XML file: attribute filtering covers layouts and drawables too, element
          // filtering only values files.
          y = dropUnknownFramework(y, values);
          Files.write(out, y.getBytes(StandardCharsets.UTF_8));
        } else {
          Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    // dest is created even when every file was skipped, so aapt always gets an existing -S
    // directory.
    Files.createDirectories(dest.toPath());
    // The stamp is written last, so an interrupted copy is done again on the next run.
    Files.write(stamp.toPath(), new byte[0]);
    return dest;
  }

  /** true: aapt --extra-packages (each library R holds every symbol: hundreds of MB of Java for ~100 libraries);
   *  false: each library R holds only the symbols its own R.txt lists, with the app's ids (what AGP does) */
  @Parameter(defaultValue = "false") boolean fullLibraryR;
  /** skip aapt's PNG crunching (slow, and pointless for tests) */
  @Parameter(defaultValue = "true") boolean noCrunch;

  /** Writes R.java for each library package: the symbols of its R.txt, with the values from the app's R.txt. */
  private void writeLibraryRs(File appSymbols, Map<String, List<File>> libSymbols) throws IOException {
    // R.txt lines read like int id foo 0x7f0a0001 or int[] styleable Bar { ... }; split into four
    // fields keeps the array text whole, and the key is type and name, e.g. id foo.
    Map<String, String> all = new HashMap<>();   // "type name" -> whole line
    for (String line : Files.readAllLines(appSymbols.toPath())) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) all.put(f[1] + " " + f[2], line);
    }
    int missing = 0;
    for (Map.Entry<String, List<File>> e : libSymbols.entrySet()) {
      // Sorted by type and then by name, so the generated source is stable; a symbol listed by
      // several pooled R.txt files is written once.
      TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (File rtxt : e.getValue()) {
        if (!rtxt.isFile()) continue;
        for (String line : Files.readAllLines(rtxt.toPath())) {
          String[] f = line.split(" ", 4);
          if (f.length < 3) continue;
          String full = all.get(f[1] + " " + f[2]);
          if (full == null && f[2].contains("_android_")) {
            // a styleable entry for a framework attribute newer than framework-res (e.g. ColorStateListItem_android_lStar):
            // point it at the library's own attribute of that name, whose index the styleable array holds
            String own = all.get(f[1] + " " + f[2].replace("_android_", "_"));
            // Keeps the kind and value of the app's line but the library's name, e.g. int
            // styleable X_lStar 3 yields int styleable X_android_lStar 3.
            if (own != null) { String[] o = own.split(" ", 4); full = o[0] + " " + o[1] + " " + f[2] + " " + o[3]; }
          }
          if (full == null) { missing++; continue; } // e.g. dropped as newer than framework-res
          String[] g = full.split(" ", 4);
          // Values always come from the app's R.txt, so library fields carry the ids aapt assigned
          // in this run.
          String decl = g[0].equals("int[]")
              ? "public static final int[] " + g[2] + " = " + g[3] + ";"
              : "public static final int " + g[2] + " = " + g[3] + ";";
          byType.computeIfAbsent(g[1], k -> new TreeMap<>()).put(g[2], decl);
        }
      }
      StringBuilder sb = new StringBuilder("/* generated by android-maven-plugin from R.txt */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      byType.forEach((type, decls) -> {
        sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
        decls.values().forEach(d -> sb.append("    ").append(d).append('\n'));
        sb.append("  }\n");
      });
      sb.append("}\n");
      // Each library package gets its own R.java in the package directory under genDirectory.
      File out = new File(genDirectory, e.getKey().replace('.', '/') + "/R.java");
      Files.createDirectories(out.getParentFile().toPath());
      Files.write(out.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }
    getLog().info("library R classes: " + libSymbols.size() + " packages" + (missing > 0 ? ", " + missing + " symbols not in the app's R.txt (left out)" : ""));
  }

  /**
   * Filled on first use by frameworkNames() and kept for the rest of the run.
   */
  private Set<String> frameworkNames;
  /**
   * Macro name to trimmed body; putIfAbsent makes the first definition found win across libraries.
   */
  private final Map<String, String> macros = new HashMap<>();
  /**
   * Matches only a macro whose sole attribute is name, with body text up to the closing tag.
   */
  private static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Group 2 is the attribute name after android:, group 5 its body when the element is not
   * self-closing.
   */
  private static final Pattern ANY_FW_ATTR = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:(\\w+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
  /** a unitless number as a dimen (e.g. a layout weight): aapt v1 reads it only as a float item */
  private static final Pattern FLOAT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+)\\s*</dimen>");
  private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  /**
   * Rewritten to "@+id/ outside values files, so every referenced id is also declared where it is
   * used.
   */
  private static final Pattern ID_REF = Pattern.compile("\"@id/");

  /** aapt2 macros (<macro name="x">value</macro>, used by material 1.8+) that aapt v1 lacks: gathered from all libraries to be inlined. */
  private void collectMacros(Collection<File> resDirs) throws IOException {
    for (File res : resDirs) {
      // Only values folders are searched for macro definitions.
      File[] dirs = res.listFiles((d, n) -> n.startsWith("values"));
      if (dirs == null) continue;
      for (File d : dirs) for (File f : Objects.requireNonNull(d.listFiles((x, n) -> n.endsWith(".xml")))) {
        Matcher m = MACRO_DEF.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
      }
    }
  }

  private String inlineMacros(String x) {
    // Up to ten passes resolve macros that name other macros; an unknown macro stays as written,
    // so the loop stops after ten passes if any remains.
    for (int i = 0; i < 10 && x.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(x);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(sb);
      x = sb.toString();
    }
    return x;
  }

  /** "type/name" of every resource in framework-res.apk, from `aapt dump resources` (cached in target/android). */
  private Set<String> frameworkNames() throws IOException, InterruptedException {
    if (frameworkNames != null) return frameworkNames;
    File cache = new File(resourceApk.getParentFile(), "framework-resources.txt");
    // The dump is redone when the cache is missing or older than framework-res.apk; otherwise the
    // cached list is read.
    if (!cache.isFile() || cache.lastModified() < frameworkRes.lastModified()) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.getAbsolutePath()).redirectErrorStream(true).start();
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      int rc = p.waitFor();
      if (rc != 0) throw new IOException("aapt dump resources failed with exit code " + rc + " for " + frameworkRes + ":\n" + out);
      // Keeps the type/name part of each spec resource line, e.g. attr/textColor.
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+):").matcher(out);
      StringBuilder sb = new StringBuilder();
      while (m.find()) sb.append(m.group(1)).append('\n');
      Files.write(cache.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }
    frameworkNames = new HashSet<>(Files.readAllLines(cache.toPath()));
    return frameworkNames;
  }

  private static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  private static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", Pattern.DOTALL);
  private static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"([^\"]*)\"");
  /**
   * Group 1 is the resource type; when none is written, as in ?android:textColorPrimary,
   * unknownRef assumes attr.
   */
  private static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?(\\w+)");
  private static final Pattern SIMPLE_ELEM = Pattern.compile("<(\\w+)\\b[^>]*?>([^<]*)</\\1>");

  /**
   * True at the first framework reference in the text that framework-res.apk lacks.
   */
  private boolean unknownRef(String text) throws IOException, InterruptedException {
    Matcher m = FW_REF.matcher(text);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!frameworkNames().contains(type + "/" + m.group(2))) return true;
    }
    return false;
  }

  /** Drops from a library XML file what names framework resources that framework-res.apk lacks (newer API levels). */
  private String dropUnknownFramework(String x, boolean values) throws IOException, InterruptedException {
    Set<String> fw = frameworkNames();
    StringBuilder sb = new StringBuilder();
    Matcher m;
    if (values) {
      // An android: attr declaration is reduced to a bare reference when the framework knows the
      // attr, and removed with its body otherwise.
      m = ANY_FW_ATTR.matcher(x);
      while (m.find()) m.appendReplacement(sb, fw.contains("attr/" + m.group(2)) ? Matcher.quoteReplacement("<attr name=\"android:" + m.group(2) + "\"/>") : "");
      m.appendTail(sb); x = sb.toString(); sb.setLength(0);
      m = STYLEABLE_ATTR.matcher(x);
      while (m.find()) m.appendReplacement(sb, fw.contains("attr/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      m.appendTail(sb); x = sb.toString(); sb.setLength(0);
      // A style item is dropped when its attr is unknown or its text names any unknown framework
      // resource.
      m = STYLE_ITEM.matcher(x);
      while (m.find()) m.appendReplacement(sb, fw.contains("attr/" + m.group(1)) && !unknownRef(m.group()) ? Matcher.quoteReplacement(m.group()) : "");
      m.appendTail(sb); x = sb.toString(); sb.setLength(0);
      // A simple element whose text names an unknown framework resource is removed, e.g. a color
      // aliasing a newer framework color.
      m = SIMPLE_ELEM.matcher(x);
      while (m.find()) m.appendReplacement(sb, unknownRef(m.group(2)) ? "" : Matcher.quoteReplacement(m.group()));
      m.appendTail(sb); x = sb.toString(); sb.setLength(0);
    }
    // In every file, an android: attribute on an element is removed when the attribute is unknown
    // or its value names an unknown framework resource.
    m = XML_ATTR.matcher(x);
    while (m.find()) m.appendReplacement(sb, fw.contains("attr/" + m.group(1)) && !unknownRef(m.group(2)) ? Matcher.quoteReplacement(m.group()) : "");
    m.appendTail(sb);
    return sb.toString();
  }

  private static String pkgOf(File manifest) throws IOException {
    Matcher m = PKG.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
    // Null when the manifest has no package attribute.
    return m.find() ? m.group(1) : null;
  }
}
