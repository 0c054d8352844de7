/*
 * Checks positions against bounds using gravity as four 3-bit masks; a mask of zero skips that
 * check.
 */
package unnamed;

public final class LayoutConstraints {
	public int topBound;
	public int xPosition;
	public int startBound;
	public int yPosition;
	public int gravity;

	public boolean isSatisfied() {
		if((this.gravity & 7) != 0) {
			// Each check maps greater to 1, equal to 2 and less to 4, then shifts by 0, 4, 8 or
			// 12; gravity 18 needs xPosition equal to startBound and xPosition above topBound.
			int horzgravity = this.xPosition > this.startBound ? 1 : (this.xPosition == this.startBound ? 2 : 4);
			if((this.gravity & horzgravity) == 0) return false;
		}

		if((this.gravity & 112) != 0) {
			int vertgravity = this.xPosition > this.topBound ? 1 : (this.xPosition == this.topBound ? 2: 4);
			if((this.gravity & vertgravity << 4) == 0) {
				return false;
			}
		}

		if((this.gravity & 1792) != 0) {
			int rtlgravity = this.yPosition > this.startBound ? 1 : (this.yPosition == this.startBound ? 2 : 4);
			if((this.gravity & rtlgravity << 8) == 0) {
				return false;
			}
		}

		if((this.gravity & 28672) != 0) {
			int rgravity = this.yPosition > this.topBound ? 1 : (this.yPosition == this.topBound ? 2 : 4);
			if((this.gravity & rgravity << 12) == 0) {
				return false;
			}
		}

		return true;
	}
}
