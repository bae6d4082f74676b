// Stand-in for Jetty's HttpEventListener: the events of one HTTP exchange.
package org.eclipse.jetty.client;

import buffer.BaseBytes;
import buffer.ByteView;

public interface m_2 {

    void D(ByteView version, int status, ByteView reason);

    void E(Exception e);

    void G();

    void e();

    void h();

    void i(ByteView name, ByteView value);

    void j(BaseBytes content);

    void t();

    void v(Throwable e);

    void x();

    void z();
}
