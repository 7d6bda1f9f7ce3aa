/*
 * Procedure hook that ignores its dependencies map and always returns false.
 */
package net.zalvelor.gaia.procedures;

import java.util.Map;

public class ReturnFalseProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		return false;
	}
}
