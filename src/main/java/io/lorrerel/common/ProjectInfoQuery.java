/*
 * Sends a GraphQL query that fetches one project's ncp_project_id and extra_permission by an
 * optional id, and turns the reply into immutable value objects. The id travels as a
 * t0.j_2<String>, and whether it reaches the variables depends on its b flag, which the builder
 * sets. ProjectInfoDataMapper reads the project field and passes its object to
 * ProjectInfoProjectMapper. Both response classes write themselves back through marshallers that
 * follow their FIELDS order and cache toString and hashCode after first use.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProjectInfoQuery implements t0.o_2<ProjectInfoQuery.ProjectInfoData, ProjectInfoQuery.ProjectInfoData, ProjectInfoQuery.ProjectInfoVariables> {
  /**
   * $id is declared as ID without !, so it may be omitted or null; the project selection must stay
   * in step with ProjectInfoProject.FIELDS and its mapper.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query ProjectInfo($id: ID) {\n"
        + "  project(id: $id) {\n"
        + "    __typename\n"
        + "    ncp_project_id\n"
        + "    extra_permission\n"
        + "  }\n"
        + "}"
  );

  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "ProjectInfo";
    }
  };

  private final ProjectInfoQuery.ProjectInfoVariables variables;

  public ProjectInfoQuery(t0.j_2<String> id) {
    // The wrapper itself goes through v0.r_2.b; the String it wraps may still be null.
    v0.r_2.b(id, "id == null");
    variables = new ProjectInfoQuery.ProjectInfoVariables(id);
  }

  public static ProjectInfoQuery.ProjectInfoBuilder builder() {
    return new ProjectInfoQuery.ProjectInfoBuilder();
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    return "b4d3afbc89f04428f8bc9b7cf724f7a286f5cf7a4561a03edc3e073403ebb75f";
  }

  @Override
  public pa.h_2 c(boolean enableCaching, boolean autoPersistQueries,
      t0.s_2 scalarTypeAdapters) {
    // Passes this operation and the three arguments unchanged to v0.h_2.a.
    return v0.h_2.a(this, enableCaching, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public v0.m_2<ProjectInfoQuery.ProjectInfoData> d() {
    return new ProjectInfoQuery.ProjectInfoData.ProjectInfoDataMapper();
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ProjectInfoQuery.ProjectInfoData f(ProjectInfoQuery.ProjectInfoData data) {
    // The data type is also the result type, so the data passes through unchanged.
    return data;
  }

  @Override
  public ProjectInfoQuery.ProjectInfoVariables g() {
    return variables;
  }

  public static final class ProjectInfoVariables extends t0.m_2.c_2 {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final t0.j_2<String> id;

    ProjectInfoVariables(t0.j_2<String> id) {
      this.id = id;
      // Only when id.b is true is an id entry added, and then even a null id.a is stored, so the
      // map tells an omitted id from an explicit null.
      if (id.b) {
        this.valueMap.put("id", id.a);
      }
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          // Mirrors the map: the writer is called for id only when id.b is true.
          if (id.b) {
            writer.f("id", type.CustomType.ID, id.a != null ? id.a : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class ProjectInfoData implements t0.m_2.b_2 {
    /**
     * May be null; every use in this class checks for that.
     */
    final ProjectInfoQuery.ProjectInfoProject project;

    /**
     * The keys id, kind and variableName tie the project field's id argument to the $id variable.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.f("project", "project", new v0.q_2<String, Object>(1).b("id", new v0.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "id").a()).a(), true, Collections.emptyList())};

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ProjectInfoData(ProjectInfoQuery.ProjectInfoProject project) {
      this.project = project;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A null project is written as null instead of calling marshaller() on it.
          writer.f(FIELDS[0], project != null ? project.marshaller() : null);
        }
      };
    }

    public ProjectInfoQuery.ProjectInfoProject getProject() {
      return this.project;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
            + "project=" + project
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProjectInfoQuery.ProjectInfoData) {
        ProjectInfoQuery.ProjectInfoData that = (ProjectInfoQuery.ProjectInfoData) o;
        return (this.project == null) ? (that.project == null) : this.project.equals(that.project);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null project the result is 1000003.
        h ^= (project == null) ? 0 : project.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class ProjectInfoDataMapper implements v0.m_2<ProjectInfoQuery.ProjectInfoData> {
      final ProjectInfoQuery.ProjectInfoProject.ProjectInfoProjectMapper projectFieldMapper = new ProjectInfoQuery.ProjectInfoProject.ProjectInfoProjectMapper();

      @Override
      public ProjectInfoQuery.ProjectInfoData a(v0.o_2 reader) {
        // The nested callback hands the project object to projectFieldMapper.
        final ProjectInfoQuery.ProjectInfoProject project = reader.a(FIELDS[0], new v0.o_2.c_2<ProjectInfoQuery.ProjectInfoProject>() {
          @Override
          public ProjectInfoQuery.ProjectInfoProject a(v0.o_2 reader) {
            return projectFieldMapper.a(reader);
          }
        });
        return new ProjectInfoQuery.ProjectInfoData(project);
      }
    }
  }

  public static class ProjectInfoProject {
    final String typename;

    final String ncpProjectId;

    final String extraPermission;

    /**
     * Index order is what marshaller() and the mapper rely on. Only __typename has false as the
     * fourth argument, matching the constructor, where only typename goes through v0.r_2.b; the
     * other two may be null.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.g("ncp_project_id", "ncp_project_id", null, true, Collections.emptyList()),
        t0.q_2.g("extra_permission", "extra_permission", null, true, Collections.emptyList())};

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ProjectInfoProject(String typename, String ncpProjectId, String extraPermission) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.ncpProjectId = ncpProjectId;
      this.extraPermission = extraPermission;
    }

    public String getExtraPermission() {
      return extraPermission;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], ncpProjectId);
          writer.g(FIELDS[2], extraPermission);
        }
      };
    }

    public String getNcpProjectId() {
      return ncpProjectId;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Project{"
            + "__typename=" + typename + ", "
            + "ncp_project_id=" + ncpProjectId + ", "
            + "extra_permission=" + extraPermission
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProjectInfoQuery.ProjectInfoProject) {
        ProjectInfoQuery.ProjectInfoProject that = (ProjectInfoQuery.ProjectInfoProject) o;
        // typename is compared directly, the two optional strings null-safely.
        return this.typename.equals(that.typename)
            && ((this.ncpProjectId == null) ? (that.ncpProjectId == null) : this.ncpProjectId.equals(that.ncpProjectId))
            && ((this.extraPermission == null) ? (that.extraPermission == null) : this.extraPermission.equals(that.extraPermission));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // For typename hash t and both optional fields null the result is ((1000003 ^ t) *
        // 1000003) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (ncpProjectId == null) ? 0 : ncpProjectId.hashCode();
        h *= 1000003;
        h ^= (extraPermission == null) ? 0 : extraPermission.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class ProjectInfoProjectMapper implements v0.m_2<ProjectInfoQuery.ProjectInfoProject> {
      @Override
      public ProjectInfoQuery.ProjectInfoProject a(v0.o_2 reader) {
        // Reads in FIELDS order: __typename, ncp_project_id, then extra_permission.
        final String typename = reader.g(FIELDS[0]);
        final String ncpProjectId = reader.g(FIELDS[1]);
        final String extraPermission = reader.g(FIELDS[2]);
        return new ProjectInfoQuery.ProjectInfoProject(typename, ncpProjectId, extraPermission);
      }
    }
  }

  public static final class ProjectInfoBuilder {
    /**
     * build() adds no check of its own and passes the current wrapper straight to the constructor.
     */
    private t0.j_2<String> id = t0.j_2.a();

    ProjectInfoBuilder() {
    }

    public ProjectInfoBuilder id(String id) {
      // Each call replaces the wrapper with t0.j_2.b(id), so passing null still goes through
      // t0.j_2.b rather than restoring the initial value.
      this.id = t0.j_2.b(id);
      return this;
    }

    public ProjectInfoQuery build() {
      return new ProjectInfoQuery(id);
    }
  }
}
