// Stand-in for Glide's DecodeJob.DiskCacheProvider: where a decode job finds its disk cache.
package source;

public interface HttpSource {
}
