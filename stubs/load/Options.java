// Stand-in for Glide's Options: the load options passed to encoders, none set here.
package load;

public final class Options {
}
