package com.lorvavio.build.android;

import java.util.*;
import javax.inject.*;
import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.DependencyManagement;
import org.apache.maven.project.MavenProject;

/**
 * Maven keys dependencyManagement by groupId:artifactId:type, and Gradle-made POMs name the same
 * AAR module sometimes with type aar and sometimes with none (jar). So that one managed version
 * pins both, every managed entry of type jar gets a twin of type aar (and the other way round).
 */
public class AarLifecycleParticipant extends AbstractMavenLifecycleParticipant {
  @Override
  public void afterProjectsRead(MavenSession session) {
    for (MavenProject p : session.getProjects()) {
      DependencyManagement dm = p.getModel().getDependencyManagement();
      if (dm == null) continue;
      Set<String> keys = new HashSet<>();
      for (Dependency d : dm.getDependencies()) keys.add(key(d));
      List<Dependency> add = new ArrayList<>();
      for (Dependency d : dm.getDependencies()) {
        String t = d.getType();
        String other = "jar".equals(t) ? "aar" : "aar".equals(t) ? "jar" : null;
        if (other == null) continue;
        Dependency twin = d.clone(); // note: clone() keeps Dependency's cached management key, so compute keys here
        twin.setType(other);
        if (keys.add(key(twin))) add.add(twin);
      }
      for (Dependency d : add) dm.addDependency(d);
      if (Boolean.getBoolean("aar.debug")) System.out.println("[aar] " + p.getId() + ": added " + add.size() + " managed twins");
    }
  }

  private static String key(Dependency d) {
    return d.getGroupId() + ":" + d.getArtifactId() + ":" + d.getType() + ":" + (d.getClassifier() == null ? "" : d.getClassifier());
  }
}
