package matching;

/** A regular-expression match (Kotlin's MatchResult). */
public interface MatchResult extends kotlin.text.MatchResult {
}
