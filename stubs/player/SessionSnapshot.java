// Stand-in for the player library's renderer capabilities listener type.
package player;

public interface SessionSnapshot {
}
