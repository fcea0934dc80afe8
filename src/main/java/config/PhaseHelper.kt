/*
 * Maps a nullable grade to a phase id by range; null, 0, negatives and grades above 12 all give
 * -1.
 */
package config

/**
 * The school phase of a grade: 1 primary (grades 1 to 6), 2 junior (7 to 9), 3 senior (10 to 12);
 * -1 when the grade is unknown or not set.
 */
object PhaseHelper {

    @JvmStatic
    fun getPhaseId(grade: Int?): Int = when (grade) {
        in 1..6 -> 1
        in 7..9 -> 2
        in 10..12 -> 3
        else -> -1
    }
}
