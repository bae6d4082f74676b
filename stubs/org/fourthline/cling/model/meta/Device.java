// Stand-in for Cling's DLNA device description: no DLNA stack runs here.
package org.fourthline.cling.model.meta;

public abstract class Device {
}
