// Stand-in for Cling's LastChange evented value: no DLNA stack runs here.
package org.fourthline.cling.support.lastchange;

public abstract class EventedValue {
}
