// Stand-in for the CatVod spider API: the spider used when a site has none.
package com.github.catvod.crawler;

public class SpiderNull extends Spider {
}
