package org.nortavo.livewallpapertulips.common;

public class Point3D {
	public float x;
	public float y;
	public float z;
}
