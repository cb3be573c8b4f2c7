package d.y.j.prisavio.utils.db;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Object for poem2 table
 * 
 * 
 */
@Table(name = "poem2")
public class Poem2 {

	/**
	 * Mapped to the poem2 table; each row holds an id and one string value.
	 */
	public int _id;
	public String value;

	/**
	 * @return the value
	 */
	public String getValue() {

		return value;

	}

	/**
	 * @return the _id
	 */
	public int get_id() {

		return _id;

	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {

		this.value = value;

	}

	/**
	 * @param _id
	 *            the _id to set
	 */
	public void set_id(int _id) {

		this._id = _id;

	}

}
