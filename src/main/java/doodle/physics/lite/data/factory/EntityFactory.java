package doodle.physics.lite.data.factory;

/**
 * Hands out the kind numbers of new entities: 1, 2, 3, ... one per entity, so each entity can be
 * told apart by its kind.
 */
public class EntityFactory {

	private static EntityFactory instance = null;

	private int lastKind = 0;

	private EntityFactory() {
	}

	public static EntityFactory getInstance() {
		if (instance == null) {
			instance = new EntityFactory();
		}
		return instance;
	}

	public int nextKind() {
		return ++lastKind;
	}
}
