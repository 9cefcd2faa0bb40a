/*
 * Lets Maven treat Android AAR libraries as plain jars. When asked for an unclassified aar, or for
 * a jar whose locally cached POM declares aar packaging, findArtifact resolves the real .aar
 * through the repository system, then unpack extracts it beside the .aar and returns classes.jar
 * or a merged classes-all.jar. The Maven and repository sessions come from the injected
 * LegacySupport. The thread-local BUSY flag keeps the nested resolution from re-entering this
 * reader. A .unpacked marker and a temporary directory moved into place let repeated or concurrent
 * builds share one extraction.
 */
package com.lorvavio.build.android;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.inject.*;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.LegacySupport;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.repository.WorkspaceReader;
import org.eclipse.aether.repository.WorkspaceRepository;
import org.eclipse.aether.resolution.ArtifactRequest;

/**
 * Project-scoped workspace reader (loaded because the plugin is declared with extensions=true).
 * For an artifact of extension "aar", or of extension "jar" whose POM says packaging "aar"
 * (Gradle-published POMs often name AAR modules without a type), it resolves the .aar,
 * unpacks it once next to itself (G/A/V/A-V-aar/) and answers with its classes.jar
 * (merged with libs/*.jar when the AAR has any), so that Maven puts plain classes on the class path.
 */
public class AarWorkspaceReader implements WorkspaceReader {
  /**
   * Set only while findArtifact's own resolveArtifact call runs on this thread, so the nested
   * lookup of the .aar does not reach this reader again and recurse.
   */
  private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
  /**
   * Repository identity reported for every file this reader answers with.
   */
  private final WorkspaceRepository repository = new WorkspaceRepository("aar-classes");
  // injected by Plexus (see META-INF/plexus/components.xml: Debian's Maven ignores the Sisu index)
  private RepositorySystem system;
  /**
   * Supplies the current Maven session and repository session; findArtifact answers null while
   * either is absent.
   */
  private LegacySupport legacy;

  @Override public WorkspaceRepository getRepository() { return repository; }
  /**
   * No versions are offered, so version ranges are resolved against the normal repositories only.
   */
  @Override public List<String> findVersions(Artifact artifact) { return Collections.emptyList(); }

  @Override
  public File findArtifact(Artifact a) {
    // A re-entrant call from the resolveArtifact below gets null, so the normal repositories
    // supply the real .aar file.
    if (BUSY.get()) return null;
    // Classified artifacts such as sources or javadoc are left to Maven.
    if (!a.getClassifier().isEmpty()) return null;
    String ext = a.getExtension();
    boolean aar = "aar".equals(ext);
    if (!aar && !"jar".equals(ext)) return null;
    MavenSession ms = legacy.getSession();
    RepositorySystemSession rs = legacy.getRepositorySession();
    if (ms == null || rs == null) return null;
    File base = rs.getLocalRepository().getBasedir();
    // For a jar request the POM must already be in the local repository and declare aar packaging;
    // otherwise null lets Maven resolve the jar as usual.
    if (!aar) {
      File pom = new File(base, rs.getLocalRepositoryManager().getPathForLocalArtifact(
          new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion())));
      if (!pom.isFile() || !packagingIsAar(pom)) return null;
    }
    // BUSY is cleared in the finally block, so a failed resolution cannot leave the thread marked.
    BUSY.set(true);
    try {
      // Always asks for extension aar with no classifier, whatever extension was requested, so a
      // jar request for an AAR module receives the .aar file.
      ArtifactRequest req = new ArtifactRequest(
          new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion()), repos(ms), null);
      File aarFile = system.resolveArtifact(rs, req).getArtifact().getFile();
      return unpack(aarFile);
    } catch (Exception e) {
      return null; // let Maven report the missing artifact as usual
    } finally {
      BUSY.set(false);
    }
  }

  private static List<RemoteRepository> repos(MavenSession ms) {
    // Prefers the project being built, then the top-level project, and falls back to Maven Central
    // when neither lists remote repositories.
    MavenProject p = ms.getCurrentProject() != null ? ms.getCurrentProject() : ms.getTopLevelProject();
    if (p != null && p.getRemoteProjectRepositories() != null && !p.getRemoteProjectRepositories().isEmpty())
      return p.getRemoteProjectRepositories();
    return Collections.singletonList(new RemoteRepository.Builder("central", "default", "https://repo.maven.apache.org/maven2/").build());
  }

  /**
   * A text search, not XML parsing: only the first <packaging> tag counts, and its value must
   * begin with aar directly after the tag, so leading whitespace gives false.
   */
  private static boolean packagingIsAar(File pom) {
    try {
      String s = new String(Files.readAllBytes(pom.toPath()), "UTF-8");
      int i = s.indexOf("<packaging>");
      return i >= 0 && s.startsWith("aar", i + "<packaging>".length());
    } catch (IOException e) {
      return false;
    }
  }

  /** Unpacks the AAR into A-V-aar/ beside it (once) and returns the jar to put on the class path. */
  static synchronized File unpack(File aarFile) throws IOException {
    // For example foo-1.2.aar gives name foo-1.2, directory foo-1.2-aar and marker
    // foo-1.2-aar/.unpacked.
    String name = aarFile.getName().replaceAll("\\.aar$", "");
    File dir = new File(aarFile.getParentFile(), name + "-aar");
    File done = new File(dir, ".unpacked");
    // Extracts again when the marker is missing or older than the .aar, so a re-downloaded AAR is
    // unpacked afresh.
    if (!done.isFile() || done.lastModified() < aarFile.lastModified()) {
      // The temporary directory sits in the same folder, so the final move is a rename and other
      // readers never see a half-written tree.
      Path tmp = Files.createTempDirectory(aarFile.getParentFile().toPath(), name + "-tmp");
      try (ZipInputStream zin = new ZipInputStream(new FileInputStream(aarFile))) {
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
          if (e.isDirectory()) continue;
          Path out = tmp.resolve(e.getName()).normalize();
          // Entries whose normalized path leaves the temporary directory, such as ../x, are
          // skipped.
          if (!out.startsWith(tmp)) continue;
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      Path classes = tmp.resolve("classes.jar");
      // An AAR without classes.jar gets a manifest-only jar, so the returned class path entry
      // always exists.
      if (!Files.exists(classes)) writeEmptyJar(classes.toFile());
      File libs = tmp.resolve("libs").toFile();
      File[] extra = libs.isDirectory() ? libs.listFiles((d, n) -> n.endsWith(".jar")) : null;
      if (extra != null && extra.length > 0) {
        List<File> all = new ArrayList<>();
        all.add(classes.toFile());
        // Sorted for a stable order; merge keeps the first copy of a duplicate entry, so
        // classes.jar wins over any libs jar.
        Arrays.sort(extra);
        all.addAll(Arrays.asList(extra));
        merge(all, tmp.resolve("classes-all.jar").toFile());
      }
      // The marker is written inside the temporary tree before the move, so finding it in dir
      // means a complete extraction.
      Files.write(tmp.resolve(".unpacked"), new byte[0]);
      deleteTree(dir.toPath());
      // If the move fails but dir now holds a marker, another process finished first: its tree is
      // kept and this one deleted; any other failure propagates.
      try {
        Files.move(tmp, dir.toPath(), StandardCopyOption.ATOMIC_MOVE);
      } catch (IOException ex) {
        if (!new File(dir, ".unpacked").isFile()) throw ex; // another build won the race
        deleteTree(tmp);
      }
    }
    File all = new File(dir, "classes-all.jar");
    // classes-all.jar exists only when the AAR carried jars under libs/.
    return all.isFile() ? all : new File(dir, "classes.jar");
  }

  private static void writeEmptyJar(File f) throws IOException {
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
      z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
      z.write("Manifest-Version: 1.0\n".getBytes("UTF-8"));
      z.closeEntry();
    }
  }

  /**
   * Copies file entries of each jar in list order; a name already written is skipped, so the
   * earliest jar wins, and directory entries and entry metadata are not carried over.
   */
  private static void merge(List<File> jars, File out) throws IOException {
    Set<String> seen = new HashSet<>();
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(out))) {
      for (File j : jars) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(j))) {
          ZipEntry e;
          while ((e = in.getNextEntry()) != null) {
            if (e.isDirectory() || !seen.add(e.getName())) continue;
            z.putNextEntry(new ZipEntry(e.getName()));
            in.transferTo(z);
            z.closeEntry();
          }
        }
      }
    }
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      // Deepest paths first, so files go before their directories; File.delete results are
      // discarded.
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }
}
