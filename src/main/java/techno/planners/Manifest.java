/*
 * Holds the package's C2D_MESSAGE permission name as one string constant.
 */
package techno.planners;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "techno.planners.permission.C2D_MESSAGE";
	}
}
