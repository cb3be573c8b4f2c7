package d.y.j.prisavio.utils.db;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Object for poem1 table
 * 
 * 
 */
@Table(name = "poem1")
public class Poem1 {

	/**
	 * Public fields map to poem1 columns; getRandomPoem looks rows up by _id.
	 */
	public int _id;
	public String poem1;
	public String poem2;
	public String poem3;
	public String poem4;

	public String getFullString(String key) {

		StringBuilder sb = new StringBuilder();
		// key needs at least 4 characters or substring throws. Each of its first four characters
		// heads one line; "ABCD" gives a header line, then "A"+poem1+"，", "B"+poem2+"。" and so on.
		// Null lines print as "null".
		sb.append("    ")
				.append(key)
				.append("\n")
				.append(key.substring(0, 1))
				.append(poem1)
				.append("，\n")
				.append(key.substring(1, 2))
				.append(poem2)
				.append("。\n")
				.append(key.substring(2, 3))
				.append(poem3)
				.append("，\n")
				.append(key.substring(3, 4))
				.append(poem4)
				.append("。");
		return sb.toString();

	}

	/**
	 * @return the poem1
	 */
	public String getPoem1() {

		return poem1;

	}

	/**
	 * @return the poem2
	 */
	public String getPoem2() {

		return poem2;

	}

	/**
	 * @return the poem3
	 */
	public String getPoem3() {

		return poem3;

	}

	/**
	 * @return the poem4
	 */
	public String getPoem4() {

		return poem4;

	}

	/**
	 * @return the _id
	 */
	public int get_id() {

		return _id;

	}

	/**
	 * @param poem1
	 *            the poem1 to set
	 */
	public void setPoem1(String poem1) {

		this.poem1 = poem1;

	}

	/**
	 * @param poem2
	 *            the poem2 to set
	 */
	public void setPoem2(String poem2) {

		this.poem2 = poem2;

	}

	/**
	 * @param poem3
	 *            the poem3 to set
	 */
	public void setPoem3(String poem3) {

		this.poem3 = poem3;

	}

	/**
	 * @param poem4
	 *            the poem4 to set
	 */
	public void setPoem4(String poem4) {

		this.poem4 = poem4;

	}

	/**
	 * @param _id
	 *            the _id to set
	 */
	public void set_id(int _id) {

		this._id = _id;

	}

}
