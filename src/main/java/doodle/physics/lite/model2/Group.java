/*
 * Holds a list of items and checks it against another group's items, pair by pair.
 */
package doodle.physics.lite.model2;

import java.util.ArrayList;
import java.util.List;

public class Group {
	protected List items = new ArrayList();
	
	public Group() {
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	/**
	 * Gives false when either list is null or empty; the labeled break ends both loops at the
	 * first pair where item2.a(item1) is true.
	 */
	public boolean overlaps(Group g) {
		boolean result = false;
		List targetItems = g.getItems();

		if (this.items != null && targetItems != null) {
			outer:
			for (org.anddev.andengine.b.f.c item1 : (List<org.anddev.andengine.b.f.c>)this.items) {
				for (org.anddev.andengine.b.f.c item2 : (List<org.anddev.andengine.b.f.c>)targetItems) {
					if (item2.a(item1)) {
						result = true;
						break outer;
					}
				}
			}
		}

		return result;
	}
	
	public List getItems() {
		return this.items;
	}

}
