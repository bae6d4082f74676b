// Stand-in for Glide's Engine.EngineJobFactory: the parts each new engine job is built from.
package widget;

public class ConverterFactoryParams {
    public Object diskExecutor;
    public Object sourceExecutor;
    public Object unlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
