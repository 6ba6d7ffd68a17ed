/*
 * Plain holder of study figures: duration, five counters, mdr, earned points and a latest time.
 */
package com.fenvalio.rest.response.dao;

public class Study {

	public int	duration;
	
	public int	s1c;
	public int	s2c;
	public int	s3c;
	public int	s4c;
	public int	s5c;

	public int	mdr;
	public int   game_point; // Users earned point
	public long	latest_time;
}
