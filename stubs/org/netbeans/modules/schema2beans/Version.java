/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project calls: the beans pass a runtime version to BaseBean and never read it.
 */
package org.netbeans.modules.schema2beans;

public class Version {

	private final int major;
	private final int minor;
	private final int micro;

	public Version(int major, int minor, int micro) {
		this.major = major;
		this.minor = minor;
		this.micro = micro;
	}
}
